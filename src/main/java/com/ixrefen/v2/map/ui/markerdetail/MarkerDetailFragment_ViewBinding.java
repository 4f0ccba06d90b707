/*
 * Connects MarkerDetailFragment's view fields to views in its inflated layout, attaches the click
 * handlers, and undoes both in unbind. The constructor looks up each id under source, casts it to
 * the field's type and assigns it directly onto the fragment, so those fields hold views only
 * between construction and unbind. Views that receive a click handler are also kept in this
 * binding's private fields so unbind can detach the listener again. Every listener is built with
 * both this binding and the fragment. unbind succeeds once; a second call throws.
 */
package com.ixrefen.v2.map.ui.markerdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrefen.v2.map.widgets.CircleImageView;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import me.relex.circleindicator.CircleIndicator;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MarkerDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private MarkerDetailFragment target;

    /**
     * The views below carry a click listener and are held only so unbind can remove it.
     */
    private View phoneNumberView;
    private View loadMoreView;
    private View routingView;
    private View writeCommentView;
    private View addImageView;
    private View moreView;
    private View favoriteView;
    private View shareView;
    private View reportView;
    private View savedLocationView;

    /**
     * Each lookup is required: Utils fails at bind time if an id is missing from source or the
     * view is not of the requested type, and the quoted text names the field or method in that
     * error.
     */
    public MarkerDetailFragment_ViewBinding(final MarkerDetailFragment target, View source) {
        this.target = target;

        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", ViewGroup.class);
        // Views that are both a field and a click target are found once, cast for the field,
        // stored here and then given their listener.
        View view = Utils.findRequiredView(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber' and method 'onClick'");
        target.tvPhoneNumber = Utils.castView(view, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", CustomFontTextView.class);
        phoneNumberView = view;
        view.setOnClickListener(new FragmentClickListenerTwo(this, target));
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", CustomFontTextView.class);
        target.commentContainerLayout = Utils.findRequiredViewAsType(source, R.id.commentContainerLayout, "field 'commentContainerLayout'", LinearLayout.class);
        target.relatedLocationContainer = Utils.findRequiredViewAsType(source, R.id.relateLocationConatiner, "field 'relatedLocationContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnLoadMore, "field 'btnLoadMore' and method 'onClick'");
        target.btnLoadMore = Utils.castView(view, R.id.btnLoadMore, "field 'btnLoadMore'", CustomFontTextView.class);
        loadMoreView = view;
        view.setOnClickListener(new FragmentClickListenerThree(this, target));
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", ViewGroup.class);
        target.mergedAppBarLayout = Utils.findRequiredViewAsType(source, R.id.merged_appbarlayout, "field 'mergedAppBarLayout'", AppBarLayout.class);
        target.toolbarExpended = Utils.findRequiredViewAsType(source, R.id.expanded_toolbar, "field 'toolbarExpended'", Toolbar.class);
        // Bound as a plain View with no cast; MarkerCommentsConsumer only changes its visibility.
        target.viewComment = Utils.findRequiredView(source, R.id.viewComment, "field 'viewComment'");
        target.tvNameBottom = Utils.findRequiredViewAsType(source, R.id.tvNameBottom, "field 'tvNameBottom'", CustomFontTextView.class);
        target.ratingBarsBottom = Utils.findRequiredViewAsType(source, R.id.ratingBarsBottom, "field 'ratingBarsBottom'", MaterialRatingBar.class);
        target.tvLocationBottom = Utils.findRequiredViewAsType(source, R.id.tvLocationBottom, "field 'tvLocationBottom'", CustomFontTextView.class);
        // The field iconBg is bound to the viewColor id, so the field name and the id differ.
        target.iconBg = Utils.findRequiredView(source, R.id.viewColor, "field 'iconBg'");
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.viewIcon = Utils.findRequiredView(source, R.id.viewIcon, "field 'viewIcon'");
        target.tvSharedByStatic = Utils.findRequiredViewAsType(source, R.id.tvShareByStatic, "field 'tvSharedByStatic'", TextView.class);
        target.viewUser = Utils.findRequiredView(source, R.id.viewUser, "field 'viewUser'");
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvSharedBy = Utils.findRequiredViewAsType(source, R.id.tvSharedBy, "field 'tvSharedBy'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.viewBottomActions = Utils.findRequiredView(source, R.id.viewBottomActions, "field 'viewBottomActions'");
        target.viewBottomMain = Utils.findRequiredView(source, R.id.viewBottomMain, "field 'viewBottomMain'");
        target.viewHomeBottom = Utils.findRequiredView(source, R.id.viewHomeBottom, "field 'viewHomeBottom'");
        target.rvImagesBottom = Utils.findRequiredViewAsType(source, R.id.rvImagesBottom, "field 'rvImagesBottom'", RecyclerView.class);
        target.viewBottomVisible = Utils.findRequiredView(source, R.id.viewBottomVisble, "field 'viewBottomVisible'");
        target.viewCommentCount = Utils.findRequiredView(source, R.id.viewCommentCount, "field 'viewCommentCount'");
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
        // viewWriteComment is a plain View field, so the found view is assigned without a cast and
        // doubles as the write-comment click target.
        view = Utils.findRequiredView(source, R.id.viewWriteComment, "field 'viewWriteComment' and method 'onWriteCommentClick'");
        target.viewWriteComment = view;
        writeCommentView = view;
        view.setOnClickListener(new WriteCommentClickListener(this, target));
        // The routing button id is bound to the floatingActionButton field and handled by
        // FragmentClickListenerFour.
        view = Utils.findRequiredView(source, R.id.btnRouting, "field 'floatingActionButton' and method 'onClick'");
        target.floatingActionButton = Utils.castView(view, R.id.btnRouting, "field 'floatingActionButton'", FloatingActionButton.class);
        routingView = view;
        view.setOnClickListener(new FragmentClickListenerFour(this, target));
        view = Utils.findRequiredView(source, R.id.ivFavorite, "field 'ivFavorite' and method 'onClick'");
        target.ivFavorite = Utils.castView(view, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
        favoriteView = view;
        view.setOnClickListener(new FragmentClickListenerFive(this, target));
        // From here on the views are click targets only; the fragment has no field for them, so
        // this binding's private fields are their only reference.
        view = Utils.findRequiredView(source, R.id.addImageView, "method 'onAddImageClick'");
        addImageView = view;
        view.setOnClickListener(new AddImageClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new FragmentClickListenerSix(this, target));
        view = Utils.findRequiredView(source, R.id.viewReport, "method 'onClick'");
        reportView = view;
        view.setOnClickListener(new FragmentClickListenerSeven(this, target));
        view = Utils.findRequiredView(source, R.id.viewMore, "method 'onClick'");
        moreView = view;
        view.setOnClickListener(new FragmentClickListenerEight(this, target));
        view = Utils.findRequiredView(source, R.id.viewSavedLocation, "method 'onClick'");
        savedLocationView = view;
        view.setOnClickListener(new FragmentClickListenerOne(this, target));

        // Resolved once from the layout's context when binding; unbind leaves this int in place
        // because it holds no view.
        target.colorBlueDodger = ContextCompat.getColor(source.getContext(), R.color.color_blue_dodger);
    }

    @Override
    public void unbind() {
        MarkerDetailFragment target = this.target;
        // After the first unbind target is null, so any later call fails here instead of repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Code that reads these fragment fields after unbind gets null rather than a view from the
        // old layout.
        target.circleIndicator = null;
        target.viewPager = null;
        target.mainContent = null;
        target.tvPhoneNumber = null;
        target.tvLocation = null;
        target.commentContainerLayout = null;
        target.relatedLocationContainer = null;
        target.btnLoadMore = null;
        target.bottomSheet = null;
        target.mergedAppBarLayout = null;
        target.toolbarExpended = null;
        target.viewComment = null;
        target.tvNameBottom = null;
        target.ratingBarsBottom = null;
        target.tvLocationBottom = null;
        target.iconBg = null;
        target.ivIcon = null;
        target.viewIcon = null;
        target.tvSharedByStatic = null;
        target.viewUser = null;
        target.ivAvatar = null;
        target.tvSharedBy = null;
        target.divider = null;
        target.progressBar = null;
        target.viewBottomActions = null;
        target.viewBottomMain = null;
        target.viewHomeBottom = null;
        target.rvImagesBottom = null;
        target.viewBottomVisible = null;
        target.viewCommentCount = null;
        target.tvCommentCount = null;
        target.viewWriteComment = null;
        target.floatingActionButton = null;
        target.ivFavorite = null;

        // Removing each listener drops the views' references to the listener objects, which were
        // built with this binding and the fragment.
        phoneNumberView.setOnClickListener(null);
        phoneNumberView = null;
        loadMoreView.setOnClickListener(null);
        loadMoreView = null;
        writeCommentView.setOnClickListener(null);
        writeCommentView = null;
        routingView.setOnClickListener(null);
        routingView = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        addImageView.setOnClickListener(null);
        addImageView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        reportView.setOnClickListener(null);
        reportView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        savedLocationView.setOnClickListener(null);
        savedLocationView = null;
    }
}
