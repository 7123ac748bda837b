package com.velvivo.paomian.pages.mine.mineDynamic;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.velvivo.paomian.R;
import com.velvivo.paomian.pages.ground.grounddetiles.activity.GiftPeopleListActivity;
import com.velvivo.paomian.pages.ground.grounddetiles.activity.GroundDetilesActivity;
import com.velvivo.paomian.pages.ground.recommend.adapter.NineGridViewClickAdapter;
import com.velvivo.paomian.pages.mine.fragment.homepage.adapter.GiftAdapter;
import com.velvivo.paomian.pages.mine.fragment.homepage.bean.DynamicBean;
import com.velvivo.paomian.view.ShapeImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态列表: like MineDynamicListviewAdapter, plus the three-dot menu (rl_dialog) of each row
 * that reports onDeleteClick. An empty list shows one placeholder row.
 */
public class MineDynamicAdapter extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_ITEM = 1;
    private ItemClickListener mItemClickListener;
    private Context context;
    private List<DynamicBean.ListBean> list;

    public MineDynamicAdapter(List<DynamicBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return list.size() == 0 ? VIEW_TYPE_EMPTY : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty_view, parent, false)) {
            };
        }
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_ground, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof MyViewHolder)) {
            return;
        }
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        final DynamicBean.ListBean listBean = list.get(position);

        //九宫格图片: 缩略图去掉尺寸参数即为大图
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        if (listBean.getPicurl() != null) {
            for (String url : listBean.getPicurl()) {
                if (!TextUtils.isEmpty(url)) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(url);
                    info.setBigImageUrl(url.replace("/resize,w_400,h_400", ""));
                    imageInfo.add(info);
                }
            }
        }
        myViewHolder.rv.setAdapter(new NineGridViewClickAdapter(context, imageInfo));

        final AnimationDrawable ivAnim = (AnimationDrawable) myViewHolder.ivRecordAnim.getBackground();

        myViewHolder.tvMessage.setText(listBean.getTitle());
        myViewHolder.tvName.setText(listBean.getUser().getNickname());
        myViewHolder.tvAge.setText(listBean.getUser().getAge());
        myViewHolder.tvCity.setText(listBean.getAddress() + "    " + listBean.getCtime());
        myViewHolder.tvPinglun.setText(listBean.getComment());
        myViewHolder.tvGift.setText(listBean.getGift_number() + "");
        //性别 (男显示女形象, as in the other lists)
        if ("m".equals(listBean.getUser().getSex())) {
            RequestOptions options = new RequestOptions().error(R.mipmap.morennan);
            Glide.with(context).load(listBean.getUser().getAvatarurl()).apply(options).into(myViewHolder.ivPhote);
            myViewHolder.rlSexBackground.setBackgroundResource(R.drawable.shape_male);
            myViewHolder.ivSex.setImageResource(R.mipmap.female);
        } else {
            RequestOptions options = new RequestOptions().error(R.mipmap.morennv);
            Glide.with(context).load(listBean.getUser().getAvatarurl()).apply(options).into(myViewHolder.ivPhote);
            myViewHolder.rlSexBackground.setBackgroundResource(R.drawable.shape_sex);
            myViewHolder.ivSex.setImageResource(R.mipmap.men);
        }

        //点赞
        myViewHolder.tvZan.setText(listBean.getFabulous() + "");
        if ("1".equals(listBean.getIs_zan())) {
            myViewHolder.tvZan.setTextColor(context.getResources().getColor(R.color.colorZan));
            Glide.with(context).load(R.mipmap.likered).into(myViewHolder.ivZan);
        } else {
            myViewHolder.tvZan.setTextColor(context.getResources().getColor(R.color.colorGrayText));
            Glide.with(context).load(R.mipmap.like).into(myViewHolder.ivZan);
        }

        //送礼人
        List<DynamicBean.ListBean.GiftsBean> gifts = listBean.getGifts();
        myViewHolder.rlGift.setVisibility(gifts != null && gifts.size() > 0 ? View.VISIBLE : View.GONE);
        myViewHolder.rcv.setAdapter(new GiftAdapter(context, gifts));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myViewHolder.rcv.setLayoutManager(linearLayoutManager);

        //语音
        myViewHolder.rlRecordShapeGroud.setVisibility(TextUtils.isEmpty(listBean.getVoid_url()) ? View.GONE : View.VISIBLE);
        myViewHolder.tvRecordTimeShape.setText(listBean.getVoid_time() + "s");

        myViewHolder.rlDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onDeleteClick(position, myViewHolder.rlDialog);
                }
            }
        });
        myViewHolder.llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        myViewHolder.llZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onZanClick(position);
                }
            }
        });
        myViewHolder.rlRecordShapeGroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onRecordClck(position, ivAnim);
                }
            }
        });
        myViewHolder.rlGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GiftPeopleListActivity.class);
                intent.putExtra("dy_id", listBean.getId());
                context.startActivity(intent);
            }
        });
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GroundDetilesActivity.class);
                intent.putExtra("id", listBean.getId());
                intent.putExtra("uid", listBean.getUid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        //空列表显示一行空视图
        return list.size() == 0 ? 1 : list.size();
    }

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface ItemClickListener {
        void onDeleteClick(int position, RelativeLayout anchor);

        void onItemClick(int position);

        void onZanClick(int position);

        void onRecordClck(int position, AnimationDrawable ivAnim);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ShapeImageView ivPhote;
        TextView tvName;
        RelativeLayout rlDialog;
        ImageView ivSex;
        TextView tvAge;
        RelativeLayout rlSexBackground;
        TextView tvCity;
        TextView tvMessage;
        ImageView ivRecordAnim;
        TextView tvRecordTimeShape;
        RelativeLayout rlRecordShapeGroud;
        NineGridView rv;
        TextView tvPinglun;
        LinearLayout llZan;
        TextView tvGift;
        LinearLayout llGift;
        TextView tvZan;
        RecyclerView rcv;
        RelativeLayout rlGift;
        ImageView ivZan;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPhote = itemView.findViewById(R.id.iv_phote);
            tvName = itemView.findViewById(R.id.tv_name);
            rlDialog = itemView.findViewById(R.id.rl_dialog);
            ivSex = itemView.findViewById(R.id.iv_sex);
            tvAge = itemView.findViewById(R.id.tv_age);
            rlSexBackground = itemView.findViewById(R.id.rl_sex_background);
            tvCity = itemView.findViewById(R.id.tv_city);
            tvMessage = itemView.findViewById(R.id.tv_message);
            ivRecordAnim = itemView.findViewById(R.id.iv_record_anim);
            tvRecordTimeShape = itemView.findViewById(R.id.tv_record_time_shape);
            rlRecordShapeGroud = itemView.findViewById(R.id.rl_record_shape_groud);
            rv = itemView.findViewById(R.id.rv);
            tvPinglun = itemView.findViewById(R.id.tv_pinglun);
            llZan = itemView.findViewById(R.id.ll_zan);
            tvGift = itemView.findViewById(R.id.tv_gift);
            llGift = itemView.findViewById(R.id.ll_gift);
            tvZan = itemView.findViewById(R.id.tv_zan);
            rcv = itemView.findViewById(R.id.rcv);
            rlGift = itemView.findViewById(R.id.rl_gift);
            ivZan = itemView.findViewById(R.id.iv_zan);
        }
    }
}
