package app.screens;

import android.view.View;
import android.widget.ImageView;

import com.lanraria.bankuradistrictpolice.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends d.e.a.g_2<ImageAdapter.ImageViewHolder> {
    public final List<ImageItem> items;

    /**
     * The list is kept, not copied, so later changes to it show through.
     */
    public ImageAdapter(ArrayList list) {
        this.items=list;
    }

    @Override
    public int c() {
        return items.size();
    }

    /**
     * Finds myimage once at creation and keeps its own itemView reference.
     */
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
