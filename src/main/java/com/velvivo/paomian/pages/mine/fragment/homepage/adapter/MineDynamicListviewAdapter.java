/*
 * Feeds a RecyclerView with a user's dynamic posts and shows one placeholder row when the list is
 * empty. getItemCount and getItemViewType together decide the row kind: an empty list gives a
 * count of 1 and type VIEW_TYPE_EMPTY, so onCreateViewHolder inflates the empty layout, while
 * otherwise each post gets a MyViewHolder. onBindViewHolder fills a post row from its ListBean and
 * rebuilds the picture grid and gift strip adapters each time. It sends gift-counter, like and
 * voice-clip taps to the ItemClickListener, and opens the gift list and post detail activities
 * itself. setData swaps the backing list but refreshes only one row.
 */
package com.velvivo.paomian.pages.mine.fragment.homepage.adapter;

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
import com.velvivo.paomian.pages.ground.recommend.adapter.NineGridViewClickAdapter;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.DynamicBean;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态适配器
 */

public class MineDynamicListviewAdapter extends RecyclerView.Adapter {
    private List<String> gifts = new ArrayList<>();
    /**
     * Receiver of row taps. It stays null until setOnItemClickListener is called, and while it is
     * null the gift-counter, like and voice-clip taps do nothing.
     */
    private ItemClickListener mItemClickListener;
    private Context context;
    /**
     * Backing posts. A null list gives an item count of 0, while an empty list gives the single
     * placeholder row.
     */
    private List<DynamicBean.ListBean> list;
    //定义视图类型
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_ITEM = 1;

    /**
     * Stores the list reference as given, so later changes to that list reach rows only when the
     * adapter is notified and rebinds them.
     */
    public MineDynamicListviewAdapter(List<DynamicBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * RecyclerView only asks this for positions below getItemCount, so a null list never reaches
     * list.size() here. With an empty list, the single position 0 maps to VIEW_TYPE_EMPTY.
     */
    @Override
    public int getItemViewType(int position) {
        //判断list是否为空，如果为空，返回空视图，反之，返回列表视图
        if (list.size() == 0) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //根据视图类型返回不同的viewHolder
        if (viewType == VIEW_TYPE_EMPTY) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the
            // placeholder row has no fields and onBindViewHolder skips it.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty_view, parent, false)) {
            };
        } else {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_ground, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        //空视图不需要绑定数据
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;

            // Data comes from the post at the bind position. The click listeners below capture
            // this same position value, so a row bound at 3 reports 3 until it is bound again.
            final DynamicBean.ListBean listBean = list.get(position);
            final List<String> picurl = listBean.getPicurl();
            // The grid adapter is replaced on every bind, so a recycled row without pictures
            // drops the ones it showed before.
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            // Empty URL strings are skipped, so three URLs with one empty give a grid of two
            // images.
            if (picurl != null && picurl.size() > 0) {
                for (int i = 0; i < picurl.size(); i++) {
                    if (!TextUtils.isEmpty(picurl.get(i))) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(picurl.get(i));
                        // The large image URL is the thumbnail URL with the resize segment
                        // removed, so x.jpg/resize,w_400,h_400 becomes x.jpg. A URL without that
                        // segment is used unchanged for both.
                        info.setBigImageUrl(picurl.get(i).replace("/resize,w_400,h_400", ""));
                        imageInfo.add(info);
                    }
                }
            }
            myViewHolder.rv.setAdapter(new NineGridViewClickAdapter(context, imageInfo));
            // The voice icon's background must be an AnimationDrawable or this cast throws. The
            // drawable is passed to onRecordClck when the voice clip block is tapped.
            final AnimationDrawable ivAnim = (AnimationDrawable) myViewHolder.ivRecordAnim.getBackground();

            myViewHolder.tvMessage.setText(listBean.getTitle());
            myViewHolder.tvName.setText(listBean.getUser().getNickname());
            myViewHolder.tvAge.setText(listBean.getUser().getAge());
            // Address and creation time share one view, separated by four spaces.
            myViewHolder.tvCity.setText(listBean.getAddress() + "    " + listBean.getCtime());
            myViewHolder.tvPinglun.setText(listBean.getComment());
            // Appending an empty string turns the value into a String before it is given to
            // setText.
            myViewHolder.tvGift.setText(listBean.getGift_number() + "");
            //性别
            if (listBean.getUser().getSex().equals("m")) {
                RequestOptions options = new RequestOptions().error(R.mipmap.morennan);
                Glide.with(context).load(listBean.getUser().getAvatarurl()).apply(options).into(myViewHolder.ivPhote);

                myViewHolder.rlSexBackground.setBackgroundResource(R.drawable.shape_male);
                myViewHolder.ivSex.setImageResource(R.mipmap.female);
            } else {
                RequestOptions options = new RequestOptions().error(R.mipmap.morennv);
                Glide.with(context).load(listBean.getUser().getAvatarurl()).apply(options).into(myViewHolder.ivPhote);

                myViewHolder.ivSex.setImageResource(R.mipmap.men);
                myViewHolder.rlSexBackground.setBackgroundResource(R.drawable.shape_sex);
            }

            //点赞
            if (listBean.getIs_zan().equals("1")) {
                myViewHolder.tvZan.setText(listBean.getFabulous() + "");
                myViewHolder.tvZan.setTextColor(context.getResources().getColor(R.color.colorZan));
                Glide.with(context).load(R.mipmap.likered).into(myViewHolder.ivZan);
            } else {
                myViewHolder.tvZan.setText(listBean.getFabulous() + "");
                myViewHolder.tvZan.setTextColor(context.getResources().getColor(R.color.colorGrayText));
                Glide.with(context).load(R.mipmap.like).into(myViewHolder.ivZan);
            }
            // Tapping the gift counter goes to onItemClick, not to the gift list screen that
            // rlGift opens below.
            myViewHolder.llGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(position);
                    }
                }
            });
            final List<DynamicBean.ListBean.GiftsBean> gifts = listBean.getGifts();
            // The gift strip is hidden when the post has no gifts, but its adapter is still
            // replaced, so a recycled row does not keep the gifts it showed before.
            if (gifts.size() > 0) {
                myViewHolder.rlGift.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.rlGift.setVisibility(View.GONE);
            }
            GiftAdapter giftAdapter = new GiftAdapter(context, gifts);
            myViewHolder.rcv.setAdapter(giftAdapter);
            // A new horizontal layout manager is attached on each bind, so the gifts lie in a
            // single sideways-scrolling row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            myViewHolder.rcv.setLayoutManager(linearLayoutManager);

            myViewHolder.rlGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GiftPeopleListActivity.class);
                    // The gift list screen receives the post id under the key dy_id.
                    intent.putExtra("dy_id", listBean.getId());
                    context.startActivity(intent);
                }
            });
            //点赞
            myViewHolder.llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onZanClick(position);
                    }
                }
            });
            // The detail screen reads list at tap time, so after setData it gets the entry now at
            // the captured position rather than the captured listBean.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GroundDetilesActivity.class);
                    intent.putExtra("id", list.get(position).getId());
                    intent.putExtra("uid", list.get(position).getUid());
                    context.startActivity(intent);
                }
            });

            // The voice clip block appears only when the post has a non-empty audio URL.
            if (!TextUtils.isEmpty(listBean.getVoid_url())) {
                myViewHolder.rlRecordShapeGroud.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.rlRecordShapeGroud.setVisibility(View.GONE);
            }
            // The duration gets an s suffix, so 12 becomes 12s. It is set even when the block is
            // hidden.
            myViewHolder.tvRecordTimeShape.setText(listBean.getVoid_time() + "s");

            //录音播放
            myViewHolder.rlRecordShapeGroud.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onRecordClck(position, ivAnim);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        //list长度为0时返回1，用来显示空视图
        if (list != null && list.size() == 0) {
            return 1;
        }
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the whole backing list but notifies only the given position, so other rows keep
     * their old content until they are rebound.
     */
    public void setData(List data, int position) {
        this.list = data;
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    //定义接口
    public interface ItemClickListener {
        /**
         * Each callback gets the adapter position captured when the row was bound. onItemClick
         * comes from the gift counter, onZanClick from the like area, and onRecordClck from the
         * voice clip block together with that row's animation drawable.
         */
        void onItemClick(int position);

        void onZanClick(int position);

        void onDeleteClick(int position);

        void onRecordClck(int position, AnimationDrawable ivAnim);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.ll_zan)
        LinearLayout llZan;
        @BindView(R.id.tv_gift)
        TextView tvGift;
        @BindView(R.id.ll_gift)
        LinearLayout llGift;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.rcv)
        RecyclerView rcv;
        @BindView(R.id.rl_gift)
        RelativeLayout rlGift;
        @BindView(R.id.iv_zan)
        ImageView ivZan;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses the position itself as the item id, so the id follows the slot rather than the post in
     * it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
