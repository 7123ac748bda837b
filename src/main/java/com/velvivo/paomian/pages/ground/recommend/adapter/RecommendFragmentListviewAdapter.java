/*
 * Shows a feed of posts in a RecyclerView and shows one placeholder row when the list is empty.
 * getItemCount reports 1 for an empty list, and getItemViewType then returns the empty type, so
 * onCreateViewHolder inflates the empty layout for that row. For real rows, onBindViewHolder fills
 * a MyViewHolder from the post at that position and attaches click handlers. The avatar, gift
 * strip, mention tags and the row itself start activities directly. The gift count, like, voice
 * and dialog clicks go to the ItemClickListener set through setOnItemClickListener. setData swaps
 * the list and refreshes a single position.
 */
package com.velvivo.paomian.pages.ground.recommend.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.grounddetiles.activity.GiftPeopleListActivity;
import com.velvivo.paomian.pages.ground.grounddetiles.activity.GroundDetilesActivity;
import com.velvivo.paomian.pages.ground.recommend.bean.RecommentDynamicBean;
import com.velvivo.paomian.pages.message.newfriend.friendpage.FriendHomePageActivity;
import com.velvivo.paomian.view.ShapeImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is declared without a holder type parameter, so onBindViewHolder must check the
 * holder's class before casting.
 */
public class RecommendFragmentListviewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<RecommentDynamicBean.ListBean> list;

    /**
     * Callbacks for the row actions the adapter does not handle itself; each one receives the
     * adapter position captured when the row was bound.
     */
    public interface ItemClickListener{
        void onRecordPlayClick(int position, AnimationDrawable ivAnim);
        void onDialogClick(RelativeLayout rlDialog, int position, String uid);
        void onItemClick(int position);
        void onZanClick(int position,ImageView iv,TextView tv);
    }
    /**
     * Null until setOnItemClickListener is called; while it is null, gift count, like, voice and
     * dialog clicks do nothing.
     */
    private ItemClickListener mItemClickListener;
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    /**
     * Only the list reference is stored, not a copy, so later changes to that list show after a
     * notify. The list must not be null, because getItemCount calls size on it first.
     */
    public RecommendFragmentListviewAdapter(List<RecommentDynamicBean.ListBean> list, Context context) {
        this.list = list;
        this.context=context;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored, so every row has the empty type when the list is empty and the
        // item type otherwise.
        if (list.size() == 0){
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Here i is the view type from getItemViewType, not a position.
        if (i == VIEW_TYPE_EMPTY){
            View root = LayoutInflater.from(context).inflate(R.layout.item_empty_view, viewGroup, false);
            // The empty holder is an anonymous subclass because RecyclerView.ViewHolder is
            // abstract; onBindViewHolder leaves it untouched.
            return new RecyclerView.ViewHolder(root) {
            };
        }else{
            return new MyViewHolder( LayoutInflater.from(context).inflate(R.layout.item_recommend_ground,viewGroup,false));
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder instanceof MyViewHolder){
            final MyViewHolder holder= (MyViewHolder) viewHolder;
            // The record icon's background must be an AnimationDrawable or this cast throws. It is
            // handed to onRecordPlayClick so the listener can start or stop the animation.
            final AnimationDrawable ivAnim = (AnimationDrawable)holder.ivRecordAnim.getBackground();
            final RecommentDynamicBean.ListBean listBean = list.get(i);
            List<String> picurl = listBean.getPicurl();//动态图片地址
            if (picurl != null && picurl.size()>0){
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (int j = 0; j < picurl.size(); j++) {
                    ImageInfo info=new ImageInfo();
                    info.setThumbnailUrl(picurl.get(j));
                    // The full-size URL is the thumbnail URL with the resize segment removed; for
                    // example, "p/resize,w_400,h_400" becomes "p".
                    info.setBigImageUrl(picurl.get(j).replace("/resize,w_400,h_400", ""));
                    imageInfo.add(info);
                }
                NineGridViewClickAdapter nineGridViewClickAdapter = new NineGridViewClickAdapter(context, imageInfo);
                holder.rv.setAdapter(nineGridViewClickAdapter);
                holder.rv.setVisibility(View.VISIBLE);
            }else{
                // The grid is hidden when the picture list is null or empty.
                holder.rv.setVisibility(View.GONE);
            }
            holder.tvName.setText(listBean.getNickname());
            holder.tvAge.setText(listBean.getAge());
            // Address and time share one text view, separated by four spaces.
            holder.tvCity.setText(listBean.getAddress()+ "    "+listBean.getCtime());
            holder.tvPinglun.setText(listBean.getComment());

            // is_zan must be non-null. The value "1" shows the red like icon and colour; any other
            // value shows the grey ones. Both branches show the same count.
            if (listBean.getIs_zan().equals("1")){
                holder.tvZan.setText(""+listBean.getFabulous());
                holder.tvZan.setTextColor(context.getResources().getColor(R.color.colorZan));
                Glide.with(context).load(R.mipmap.likered).into(holder.ivZan);
            }else{
                holder.tvZan.setText(""+listBean.getFabulous());
                holder.tvZan.setTextColor(context.getResources().getColor(R.color.colorGrayText));
                Glide.with(context).load(R.mipmap.like).into(holder.ivZan);
            }
            // Only the value "0" hides the VIP badge and uses the plain name colour; any other
            // value shows the badge.
            if (list.get(i).getIs_vip().equals("0")){
                holder.ivVip.setVisibility(View.GONE);
                holder.tvName.setTextColor(context.getResources().getColor(R.color.black));
            }else{
                holder.ivVip.setVisibility(View.VISIBLE);
                holder.tvName.setTextColor(context.getResources().getColor(R.color.colorMoneyPupple));
            }
            holder.tvMessage.setText(listBean.getTitle());
            holder.tvGift.setText(""+listBean.getGift_number());
            RequestOptions myOptions=null;
            // Sex "m" gets its own default avatar on load error and its own badge; any other
            // value, including null-safe mismatches, takes the else branch. getSex must be
            // non-null.
            if (listBean.getSex().equals("m")){
                myOptions= new RequestOptions()
                        .error(R.mipmap.morennan);
                Glide.with(context).load(listBean.getAvatarurl()).apply(myOptions).into(holder.ivPhote);
                holder.rlSexBackground.setBackgroundResource(R.drawable.shape_male);
                holder.ivSex.setImageResource(R.mipmap.female);

            }else{
                myOptions= new RequestOptions()
                        .error(R.mipmap.morennv);
                Glide.with(context).load(listBean.getAvatarurl()).apply(myOptions).into(holder.ivPhote);
                holder.ivSex.setImageResource(R.mipmap.men);
                holder.rlSexBackground.setBackgroundResource(R.drawable.shape_sex);

            }
            // getGifts must return a non-null list, because size is called on it here and it is
            // also passed to SendGiftAdapter below.
            if (listBean.getGifts().size()>0){
                holder.rlGift.setVisibility(View.VISIBLE);
            }else{
                holder.rlGift.setVisibility(View.GONE);
            }
            holder.llGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener !=null){
                        // The position i is the one captured at bind time, not looked up at click
                        // time.
                        mItemClickListener.onItemClick(i);
                    }

                }
            });
            holder.ivPhote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, FriendHomePageActivity.class);
                    // The list is read when the avatar is clicked, and the post author's uid is
                    // passed under "fuid".
                    intent.putExtra("fuid",list.get(i).getUid());
                    context.startActivity(intent);
                }
            });
            SendGiftAdapter sendGiftAdapter=new SendGiftAdapter(context,listBean.getGifts());
            holder.rcv.setAdapter(sendGiftAdapter);
            // A new horizontal LinearLayoutManager is set on the gift strip on every bind.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rcv.setLayoutManager(mLayoutManager);
            holder.rlGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context, GiftPeopleListActivity.class);
                    // The post id goes under "dy_id" for the list of people who sent gifts.
                    intent.putExtra("dy_id",listBean.getId());
                    context.startActivity(intent);
                }
            });
            holder.llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener !=null){
                        // The like icon and count views are passed so that the listener can update
                        // them in place after toggling.
                        mItemClickListener.onZanClick(i,holder.ivZan,holder.tvZan);
                    }

                }
            });
            // The voice panel shows only for a non-empty void_url whose last character is "3"; for
            // example, a value ending in "mp3" shows it and one ending in "aac" hides it.
            if (!TextUtils.isEmpty(listBean.getVoid_url()) && listBean.getVoid_url().endsWith("3")){
                holder.rlRecordShapeGroud.setVisibility(View.VISIBLE);
            }else{
                holder.rlRecordShapeGroud.setVisibility(View.GONE);

            }
            // The duration text is set even when the panel is hidden, with "s" appended; for
            // example, 12 becomes "12s".
            holder.tvRecordTimeShape.setText(listBean.getVoid_time()+"s");
            holder.rlRecordShapeGroud.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener !=null){
                        mItemClickListener.onRecordPlayClick(i,ivAnim);
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GroundDetilesActivity.class);
                    // The details screen receives both the post id and the author uid.
                    intent.putExtra("id",list.get(i).getId());
                    intent.putExtra("uid",list.get(i).getUid());
                    context.startActivity(intent);
                }
            });


            final List<RecommentDynamicBean.ListBean.AtterBean> atters = listBean.getAtters();
                // Each mention becomes a TextView inflated from item_aite_list, showing the
                // nickname prefixed with "@".
                holder.rcvAite.setAdapter(new TagAdapter<RecommentDynamicBean.ListBean.AtterBean>(atters) {

                    @Override
                    public View getView(FlowLayout parent, int position, RecommentDynamicBean.ListBean.AtterBean atterBean) {
                        TextView tv = (TextView)LayoutInflater.from(context).inflate(R.layout.item_aite_list,holder.rcvAite,false);
                        tv.setText("@"+atters.get(position).getNickName());
                        return tv;
                    }
                });

            holder.rcvAite.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Intent intent=new Intent(context,FriendHomePageActivity.class);
                    intent.putExtra("fuid",atters.get(position).getUid());
                    context.startActivity(intent);
                    // Returning true marks the tag click as consumed.
                    return true;
                }
            });


            holder.rlDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener !=null){
                        // The dialog view itself is passed along with the position and the post
                        // author's uid.
                        mItemClickListener.onDialogClick(holder.rlDialog,i,listBean.getUid());
                    }
                }
            });
        }

    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it identifies the row slot rather than the post.
        return i;
    }

    @Override
    public int getItemCount() {

        // An empty list still reports one row so the placeholder appears.
        if (this.list.size() == 0){
            return 1;
        }
        return list == null ? 0 : list.size();
    }
    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Takes a raw List, replaces the data and notifies only pos; other rows keep showing old
     * content until they are rebound.
     */
    public void setData(List list,int pos) {
        this.list = list;
        notifyItemChanged(pos);

    }
    /**
     * The fields are package-private so that the binding class can assign and clear them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_phote)
        ShapeImageView ivPhote;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_dialog)
        ImageView ivDialog;
        @BindView(R.id.rl_dialog)
        RelativeLayout rlDialog;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.rl_sex_background)
        RelativeLayout rlSexBackground;
        @BindView(R.id.iv1)
        ImageView iv1;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll)
        RelativeLayout ll;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.iv_record_anim)
        ImageView ivRecordAnim;
        @BindView(R.id.tv_record_time_shape)
        TextView tvRecordTimeShape;
        @BindView(R.id.rl_delete_record)
        RelativeLayout rlDeleteRecord;
        @BindView(R.id.rl_record_shape_groud)
        RelativeLayout rlRecordShapeGroud;
        @BindView(R.id.rv)
        NineGridView rv;
        @BindView(R.id.tv_pinglun)
        TextView tvPinglun;
        @BindView(R.id.ll_pinglun)
        LinearLayout llPinglun;
        @BindView(R.id.tv_gift)
        TextView tvGift;
        @BindView(R.id.ll_gift)
        LinearLayout llGift;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.ll_zan)
        LinearLayout llZan;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.rcv)
        RecyclerView rcv;
        @BindView(R.id.rl_gift)
        RelativeLayout rlGift;
        @BindView(R.id.rcv_aite)
        TagFlowLayout rcvAite;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView and fails immediately if any required view
            // is missing.
            ButterKnife.bind(this,itemView);
        }
    }
}
