/*
 * Supplies one pager page per image URL. Each holder inflates the banner image layout once. On
 * bind, Glide loads the URL at that position into the holder's image view. The list passed in is
 * kept by reference and its size is the page count, so edits to it show only after the adapter is
 * notified.
 */
package com.bravaren.uni.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravaren.uni.databinding.ItemBannerImageBinding;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * ViewPager2 pages of banner images, one image URL a page.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {

    private final Context context;
    private final List<String> imageUrls;

    public BannerAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerViewHolder(ItemBannerImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        // Glide is tied to the stored context, so the load follows that context's lifecycle, and a
        // recycled holder gets the new position's URL loaded into the same image view.
        Glide.with(context).load(imageUrls.get(position)).into(holder.binding.imageBanner);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        final ItemBannerImageBinding binding;

        BannerViewHolder(ItemBannerImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
