package com.fenrozo.mikroscope.domain.helper;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.fenrozo.mikroscope.domain.helper.image.ImageService;
import com.fenrozo.mikroscope.presentation.control.FlowLayout;

/**
 * Classe permettant d'accéder à des ressources récurrentes
 */
public class UIService {

    /**
     *
     * Transforme en dp en px
     * @param res en cours
     * @param dp dp
     * @return Taille en pixel
     */
    public static float convertDipToPixel(Resources res, int dp)
    {
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        float value = dp;
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Scales by the display density, e.g. 48 dp at density 2.0 gives 96 px.
        return TypedValue.applyDimension(unit, value, metrics);
    }

    /**
     *  Remplit un LinearLayout avec les vues d'un Adapter
     * @param viewGroup LinearLayout
     * @param adapter Adapter à utiliser
     */
    public static void LoadLinearLayoutFromAdapter(LinearLayout viewGroup, Adapter adapter){
        // Cleared first so repeated calls do not duplicate items.
        viewGroup.removeAllViews();

        int i;
        int taille = adapter.getCount();

        // No convertView is passed, so every item view is built anew on each call.
        for(i = 0; i < taille; i++)
            viewGroup.addView(adapter.getView(i, null, null));
    }

    /**
     * Remplit un FlowLayout avec les vues d'un Adapter
     * @param viewGroup FlowLayout
     * @param adapter Adapter à utiliser
     * @param onClickListener Listener
     */
    public static void LoadFlowLayoutFromAdapter(Context context, FlowLayout viewGroup, Adapter adapter, View.OnClickListener onClickListener){
        viewGroup.removeAllViews();

        int i;
        int taille = adapter.getCount();

        Resources res = context.getResources();
        float px = convertDipToPixel(res, 48);
        float py = convertDipToPixel(res, 48);
        // Every child shares this one LayoutParams instance, so a change to it reaches all items.
        FlowLayout.LayoutParams param = new FlowLayout.LayoutParams((int)px, (int)py, 10, 10);
        for(i = 0; i < taille; i++)
        {
            View v = adapter.getView(i, null, null);
            v.setLayoutParams(param);
            // The position tag lets the shared click listener tell which item was clicked.
            v.setTag(i);
            if(onClickListener != null)
                v.setOnClickListener(onClickListener);
            viewGroup.addView(v);
        }
    }


    /**
     * Détermine la largeur d'une liste
     * @param mAdapter Adapter utilisée
     * @return Largeur en pixel
     */
    public static int measureContentWidth(ListAdapter mAdapter, Context context) {

        int mMaxWidth = 0;
        View itemView = null;
        int itemType = 0;

        ViewGroup mMeasureParent = null;
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        final int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final int positionType = mAdapter.getItemViewType(i);
            if (positionType != itemType) {
                itemType = positionType;
                // A view of another type must not be handed back to getView, so reuse restarts at
                // each type change.
                itemView = null;
            }

            if (mMeasureParent == null) {
                // Created lazily, only when there is at least one item, as a parent for getView to
                // inflate against.
                mMeasureParent = new FrameLayout(context);
            }

            itemView = mAdapter.getView(i, itemView, mMeasureParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();

            if (itemWidth > mMaxWidth) {
                mMaxWidth = itemWidth;
            }
        }

        // Widest item plus a 5 dp margin; an empty adapter returns just the margin.
        return  (int)(mMaxWidth + ImageService.convertDpToPixel(5));
    }
}
