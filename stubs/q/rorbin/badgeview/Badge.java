// Stand-in for Badge (q.rorbin.badgeview), which no registry serves: only the members this app calls.
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number badge shown over a target view; the setters chain.
 */
public interface Badge {

    Badge bindTarget(View target);

    Badge setBadgeGravity(int gravity);

    Badge setBadgeNumber(int number);
}
