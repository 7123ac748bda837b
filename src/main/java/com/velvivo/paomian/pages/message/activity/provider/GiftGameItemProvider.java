/*
 * Renders chat messages carrying GameMessageContent as a game invitation card for the IM kit.
 * newView inflates the row, caches its views in a ViewHolder tag and stores the Context. bindView
 * parses the message's extra JSON into Extra and fills in the name, logo and background image.
 * getContentSummary and onItemClick parse the same JSON again: the first builds the
 * conversation-list preview text, and the second opens GameActivity for the room. Image loading
 * and the click both use the stored context, so newView must have run before either of them.
 */
package com.velvivo.paomian.pages.message.activity.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.main.game.GameActivity;
import com.velvivo.paomian.pages.message.activity.bean.GameMessageContent;
import com.velvivo.paomian.utils.Logger;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this provider for GameMessageContent with the sender's portrait shown, the bubble not
 * centred and the message not hidden.
 */
@ProviderTag(messageContent = GameMessageContent.class,
        showPortrait = true,centerInHorizontal = false,hide = false)
public class GiftGameItemProvider extends IContainerItemProvider.MessageProvider<GameMessageContent> {
    private Gson gson = new Gson();
    private List<Extra> list = new ArrayList<>();
    class ViewHolder {
        LinearLayout llSigleGift;
        RelativeLayout rlChatRoom;
        ImageView iv_game_background;
        ImageView iv_geme_icon;
        TextView tv_game_name;
    }
    /**
     * Gson fills these private fields by name from the extra JSON, so each field name must match
     * its JSON key exactly; a key absent from the JSON leaves its field null.
     */
    class Extra {
        private String gamelogo;
        private String gamename;
        private String gamepic;
        private String uid;
        private String roomid;
        private String nickname;

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getGamelogo() {
            return gamelogo;
        }

        public void setGamelogo(String gamelogo) {
            this.gamelogo = gamelogo;
        }

        public String getGamepic() {
            return gamepic;
        }

        public void setGamepic(String gamepic) {
            this.gamepic = gamepic;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
    @Override
    public void bindView(View v, int position, GameMessageContent data, final UIMessage message) {
        // The tag is the ViewHolder that newView stored on this row.
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        Logger.e("extra", gson.toJson(data.getExtra()));
        Extra bean = gson.fromJson(data.getExtra(), Extra.class);
        viewHolder.tv_game_name.setText(bean.getGamename());
        Glide.with(context).load(bean.getGamelogo()).into(viewHolder.iv_geme_icon);
        Glide.with(context).load(bean.getGamepic()).into(viewHolder.iv_game_background);
    }

    @Override
    public Spannable getContentSummary(GameMessageContent data) {
        Extra bean = gson.fromJson(data.getExtra(), Extra.class);
        // A gamename of "Chess" yields the preview "邀请您加入Chess".
        return new SpannableString("邀请您加入" + bean.getGamename());
    }

    @Override
    public void onItemClick(View view, int position, GameMessageContent content, UIMessage message) {
        Extra bean = gson.fromJson(content.getExtra(), Extra.class);
        Intent intent = new Intent(context, GameActivity.class);
        // Only roomid reaches GameActivity, under the key "game"; the other parsed fields are not
        // passed on.
        intent.putExtra("game", bean.getRoomid());
        context.startActivity(intent);
    }

    /**
     * Set in newView and read by bindView and onItemClick, so it holds the Context of the most
     * recently created row.
     */
    private Context context;

    //保存 context，便于图片加载。
    @Override
    public View newView(Context context, ViewGroup group) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_message, group, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.iv_game_background=view.findViewById(R.id.iv_game_background);
        viewHolder.iv_geme_icon=view.findViewById(R.id.iv_geme_icon);
        viewHolder.tv_game_name=view.findViewById(R.id.tv_game_name);
        viewHolder.rlChatRoom=view.findViewById(R.id.ll_chat_room);
        view.setTag(viewHolder);
        return view;
    }
}
