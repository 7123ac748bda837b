/*
 * Shows the fan list in a ListView. Each row gets the fan's name, age and city, plus an avatar and
 * sex badge chosen by the sex field and a follow-state icon and label chosen by del_type. getView
 * reuses recycled rows through a ViewHolder kept in the view tag, then rewrites every field.
 * Tapping the icon opens that fan's home page.
 */
package com.velvivo.paomian.pages.mine.friendlist.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.pages.mine.friendlist.bean.FollowFansBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/*
 *粉丝适配器
 */
public class FriendFansAdapter extends BaseAdapter {

    private Context context;
    private List<FollowFansBean.ListBean> list;
    private String type;

    public FriendFansAdapter(Context context, List<FollowFansBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so they change whenever the list is reordered.
        return i;
    }


    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder item=null;
        // Inflation and the findViewById lookups happen only for a fresh row; a recycled view
        // brings its holder back from the tag.
        if (view==null){
            item=new ViewHolder();
            view=LayoutInflater.from(context).inflate(R.layout.item_follow,viewGroup,false);
            item.ivHead=view.findViewById(R.id.civ_head);
            item.ivSex=view.findViewById(R.id.iv_sex);
            item.tvName=view.findViewById(R.id.tv_name);
            item.tvAge=view.findViewById(R.id.tv_age);
            item.tvCity=view.findViewById(R.id.tv_city);
            item.rlSex=view.findViewById(R.id.rl_sex_background);
            item.tvType=view.findViewById(R.id.tv_type);
            item.ivType=view.findViewById(R.id.iv_type);
            view.setTag(item);
        }else{
            item=(ViewHolder) view.getTag();
        }
        final FollowFansBean.ListBean listBean = list.get(position);
        item.tvName.setText(listBean.getNickname());
        item.tvAge.setText(listBean.getAge());
        item.tvCity.setText(listBean.getCity());
        // Only a sex of exactly "m" takes the first branch. Any other value, such as "f", gets the
        // second styling and the morennv fallback avatar.
        if (list.get(position).getSex().equals("m")) { //男显示女形象
            item.rlSex.setBackgroundResource(R.drawable.shape_male);
            item.ivSex.setImageResource(R.mipmap.female);
            // The error drawable is what Glide shows if the avatar URL fails to load.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennan);
            Glide.with(context)
                    .load(list.get(position).getAvatarurl())
                    .apply(options)
                    .into(item.ivHead);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.morennv);
            item.rlSex.setBackgroundResource(R.drawable.shape_sex);
            item.ivSex.setImageResource(R.mipmap.men);
            Glide.with(context)
                    .load(list.get(position).getAvatarurl())
                    .apply(options)
                    .into(item.ivHead);
        }
        // A del_type of "1" marks a mutual follow, shown with a gray label; any other value offers
        // 加关注 in purple. Both branches set icon, text and color, because a recycled row would
        // otherwise keep the previous fan's state.
        if (listBean.getDel_type().equals("1")){
            Glide.with(context).load(R.mipmap.huxiangguanzhu).into(item.ivType);
            item.tvType.setText("互相关注");
            item.tvType.setTextColor(context.getResources().getColor(R.color.colorGrayText));
        }else{
            Glide.with(context).load(R.mipmap.jiaguanzhu).into(item.ivType);
            item.tvType.setText("加关注");
            item.tvType.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
        }
        // 点击关注按钮进入对方主页
        item.ivType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is set anew on each bind, so a recycled row opens the fan at its
                // current position, passing that fan's uid as the fuid extra.
                Intent intent = new Intent(context, FriendHomePageActivity.class);
                intent.putExtra("fuid",list.get(position).getUid());
                context.startActivity(intent);
            }
        });
        return view;
    }

    public void onButtonClickListener(onButtonClickListener onButtonClickListener){
        this.onButtonClickListener=onButtonClickListener;
    }
    private onButtonClickListener onButtonClickListener;
    public interface onButtonClickListener{
        void onButtonClick(int position,String type);
    }
    /**
     * Holds the eight row views found once per inflated row.
     */
    class ViewHolder{
        CircleImageView ivHead;
        ImageView ivSex;
        TextView tvName;
        TextView tvAge;
        TextView tvCity;
        RelativeLayout rlSex;
        TextView tvType;
        ImageView ivType;
    }
}
