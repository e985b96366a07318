/*
 * Backs an image slider: c reports the item count, d inflates slider_item and wraps it in an
 * ImageViewHolder, and e passes the item's url with that holder's image view to the t call chain.
 */
package app.screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanraria.bankuradistrictpolice.R;

import d.f.a.t;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends d.e.a.g_2<ImageAdapter.ImageViewHolder> {
    /**
     * Holds the very list passed to the constructor, so later changes to that list change what the
     * slider reports.
     */
    public final List<ImageItem> items;

    public ImageAdapter(ArrayList list) {
        this.items=list;
    }

    @Override
    public int c() {
        return items.size();
    }

    @Override
    public ImageViewHolder d(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void e(ImageViewHolder holder, int position) {
        t.d().e(items.get(position).url).a(holder.image, null);
    }

    public static class ImageViewHolder extends d.e.a.g_2.a{
        public ImageView image;
        public View itemView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.myimage);
            this.itemView = itemView;
        }
    }
}
