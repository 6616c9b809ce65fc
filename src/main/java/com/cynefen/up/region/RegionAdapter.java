/*
 * Acts as both the RecyclerView adapter and the RegionPresenter for picking a region. Each query
 * change stores the text and starts a region lookup through the subscribeOnIo, observeOnMainThread
 * and bindLifecycle helpers. A result replaces the shared regions list and redraws the list, but
 * only if the query has not changed since the request was made. The list shows one row per region,
 * followed by a feedback row whenever the query is non-blank. Tapping a region row hands that
 * region to the view, and tapping the feedback row opens the feedback page with the account uid.
 */
package com.cynefen.up.region;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import kotlin.text.StringsKt;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.R;
import com.cynefen.up.data.entity.Region;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.RegionService;
import com.cynefen.up.data.source.remote.HttpResponseThrowableHelperKt;
import com.cynefen.up.message.ToastView;
import com.cynefen.up.region.RegionContract.RegionView;
import com.cynefen.up.rx.RxExtensionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.anko.Sdk15ListenersKt;

import rx.functions.Action1;

public final class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements com.cynefen.up.region.RegionContract.RegionPresenter {

    /**
     * Shared ViewType instance through which the adapter reads the two view type ids; it holds no
     * state of its own.
     */
    public static final RegionAdapter.ViewType viewTypes = new RegionAdapter.ViewType((DefaultConstructorMarker)null);
    private final RegionView view;
    private final AccountService accountService;
    private final RegionService regionService;
    private final LifecycleProvider lifeCycleProvider;
    private final Context context;
    /**
     * If these two ids were equal, getItemViewType could no longer tell region rows from the
     * feedback row, and every row would be created as a region row.
     */
    private static int multiLineViewType = 324;
    private static int feedbackViewType = 325;
    /**
     * Results of the latest accepted lookup, owned by this adapter; it is cleared and refilled in
     * place, so the same list object is kept for the adapter's whole life.
     */
    private final List<Region> regions;
    /**
     * Last query text; it starts empty, so getItemCount is zero until a non-blank query arrives.
     */
    private String query;
    /**
     * Set from the intent extra by handleIntent and passed to every lookup; it stays false until
     * then, so lookups made earlier ignore the intent's flag.
     */
    private boolean leafOnly;

    /**
     * Both query callbacks end here: the text is copied to a String and a new lookup starts at
     * once, so each change triggers its own request.
     */
    private final void setQuery(CharSequence query) {
        this.query = query.toString();
        this.loadRegions();
    }

    private final void loadRegions() {
        // Snapshot of the query this request was made for, compared later with the current query
        // to drop stale results.
        final String requestedQuery = this.query;
        // The lookup is bound to the lifecycle provider; results go to the first callback and
        // failures to the second.
        RxExtensionsKt.bindLifecycle(RxExtensionsKt.observeOnMainThread(RxExtensionsKt.subscribeOnIo(this.regionService.getRegions(this.query, this.leafOnly))), this.lifeCycleProvider).subscribe((Action1)(new Action1<List<Region>>() {
            @Override
            public void call(List<Region> it) {
                // A newer query was set after this request, e.g. results for "Ber" arriving after
                // the text became "Berl", so they are discarded instead of overwriting the newer
                // list.
                if (!requestedQuery.equals(RegionAdapter.this.query)) {
                    return;
                }
                // Clearing then adding keeps the same list instance that getItemCount,
                // getItemViewType and onBindViewHolder read.
                RegionAdapter.this.regions.clear();
                List<Region> regionList = RegionAdapter.this.regions;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                regionList.addAll((Collection)it);
                RegionAdapter.this.notifyDataSetChanged();
            }
        }), (Action1)(new Action1<Throwable>() {
            @Override
            public void call(Throwable th) {
                // The failure is turned into text by the HTTP error helper and shown through the
                // view; the regions list keeps its previous contents.
                ToastView.MessageHelper.toastMessage(RegionAdapter.this.view, (CharSequence)HttpResponseThrowableHelperKt.process(th, RegionAdapter.this.context), false, 2, (Object)null);
            }
        }));
    }

    /**
     * Runs when the feedback row is tapped. It passes the account uid to openFeedbackPage.
     */
    public void onNoRegionSelected() {
        this.view.openFeedbackPage(this.accountService.getUid());
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // A missing extra defaults to false; the new value only affects lookups started after this
        // call, and the current list is not reloaded.
        this.leafOnly = intent.getBooleanExtra("SelectRegionActivity.EXTRA_LEAF_ONLY", false);
    }

    public void onRegionSelected(Region region) {
        Intrinsics.checkParameterIsNotNull(region, "region");
        this.view.finishWithRegion(region);
    }

    @Override
    public void onQueryChanged(CharSequence query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        this.setQuery(query);
    }

    @Override
    public void onQuerySubmitted(CharSequence query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        // Submitting behaves exactly like editing: both store the text and start a new lookup.
        this.setQuery(query);
    }

    /**
     * The lifecycle hooks are empty; each lookup is bound to the lifecycle provider passed in
     * instead.
     */
    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public int getItemCount() {
        // a non-blank query shows the results plus one trailing feedback row
        boolean hasQuery = StringsKt.isBlank((CharSequence)this.query) ^ true;
        // For example, three results give four rows, the fourth being the feedback row; a blank
        // query such as "  " gives zero rows even if regions still holds older results.
        return hasQuery?this.regions.size() + 1:0;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the region count are region rows; the single position equal to the count
        // is the feedback row.
        return position < this.regions.size() ? RegionAdapter.ViewType.getMultiLineViewType(viewTypes) : RegionAdapter.ViewType.getFeedbackViewType(viewTypes);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The feedback row needs no binding, because its title is set once when its holder is
        // created.
        int viewType = this.getItemViewType(position);
        if(viewType == RegionAdapter.ViewType.getMultiLineViewType(viewTypes)) {
            MultiLineViewHolder multiLineHolder = (MultiLineViewHolder)holder;
            // The view type check guarantees that position is within the regions list here.
            Region region = (Region)this.regions.get(position);
            multiLineHolder.bindRegion(region);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder holder;
        if(viewType == RegionAdapter.ViewType.getMultiLineViewType(viewTypes)) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region_multi_line, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            holder = (RecyclerView.ViewHolder)((new RegionAdapter.MultiLineViewHolder(itemView)));
        } else if(viewType == RegionAdapter.ViewType.getFeedbackViewType(viewTypes)) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_region_feedback_single_line, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            holder = (RecyclerView.ViewHolder)((new RegionAdapter.FeedbackViewHolder(itemView)));
        } else {
            // Any other view type yields null; getItemViewType only returns the two ids checked
            // above.
            holder = (RecyclerView.ViewHolder)null;
        }

        return holder;
    }

    public static final int getMultiLineViewType() {
        return multiLineViewType;
    }

    public static final int getFeedbackViewType() {
        return feedbackViewType;
    }

    /**
     * Stores the collaborators and starts with an empty query and an empty list, so no rows are
     * shown and no lookup runs until a query arrives.
     */
    public RegionAdapter(Context context, RegionView view, AccountService accountService, RegionService regionService, LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(accountService, "accountService");
        Intrinsics.checkParameterIsNotNull(regionService, "regionService");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        this.context = context;
        this.view = view;
        this.accountService = accountService;
        this.regionService = regionService;
        this.lifeCycleProvider = lifeCycleProvider;
        this.regions = (List)(new ArrayList());
        this.query = "";
    }

    /**
     * Static getters exposing private fields of a given adapter; the feedback holder reads the
     * context through getContext$p.
     */
    public static final Context getContext$p(RegionAdapter $this) {
        return $this.context;
    }

    public static final List getRegions$p(RegionAdapter $this) {
        return $this.regions;
    }

    public static final RegionView getView$p(RegionAdapter $this) {
        return $this.view;
    }

    /**
     * Row for one region: shows its name as the title and its parents as a subtitle, and remembers
     * the bound region so a tap can report it.
     */
    public final class MultiLineViewHolder extends RecyclerView.ViewHolder {

        /**
         * Property descriptors passed to the view binding delegates on each read; index 0 is title
         * and index 1 is subtitle.
         */
        static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegionAdapter.MultiLineViewHolder.class), "title", "getTitle()Landroid/widget/TextView;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegionAdapter.MultiLineViewHolder.class), "subtitle", "getSubtitle()Landroid/widget/TextView;"))};
        private final ReadOnlyProperty titleView$delegate = ButterKnifeKt.bindView((RecyclerView.ViewHolder)this, R.id.title);
        private final ReadOnlyProperty subtitleView$delegate = ButterKnifeKt.bindView((RecyclerView.ViewHolder)this, R.id.subtitle);
        /**
         * Null until bindRegion runs, then replaced each time the recycled holder is bound to
         * another row.
         */
        private Region region;

        public final TextView getTitle() {
            return (TextView)this.titleView$delegate.getValue(this, $$delegatedProperties[0]);
        }

        public final void bindRegion(Region region) {
            Intrinsics.checkParameterIsNotNull(region, "region");
            // Stored before the views are updated, so the click handler reports whichever region
            // this holder currently shows.
            this.region = region;
            this.getTitle().setText((CharSequence)region.getName());
            String parents = region.getParents();
            boolean hasParents;
            // A null parents value hides the subtitle without calling StringsKt.isBlank.
            if(parents == null) {
                hasParents = false;
            } else {
                if(!StringsKt.isBlank((CharSequence)parents)) {
                    hasParents = true;
                } else {
                    hasParents = false;
                }
            }

            // Visibility 0 is VISIBLE and 8 is GONE; null or whitespace-only parents such as " "
            // hide the subtitle and leave its old text in place.
            if(hasParents) {
                this.getSubtitle().setText((CharSequence)region.getParents());
                // Visibility is set on every bind because a recycled holder may have been hidden
                // by an earlier row.
                this.getSubtitle().setVisibility(0);
            } else {
                this.getSubtitle().setVisibility(8);
            }

        }

        public final TextView getSubtitle() {
            return (TextView)this.subtitleView$delegate.getValue(this, $$delegatedProperties[1]);
        }

        public final Region getRegion() {
            return this.region;
        }

        public MultiLineViewHolder(View v) {
            super(v);
            Intrinsics.checkParameterIsNotNull(v, "v");
            // The listener is attached once per holder and reads the region at tap time; a tap
            // before any bind does nothing.
            Sdk15ListenersKt.onClick(v, (Function1)(new Function1() {
                public Object invoke(Object clicked) {
                    Region selected = RegionAdapter.MultiLineViewHolder.this.getRegion();
                    if(selected != null) {
                        RegionAdapter.this.onRegionSelected(selected);
                    }

                    return Unit.INSTANCE;
                }
            }));
        }
    }

    /**
     * Trailing row that asks the adapter to open the feedback page when tapped.
     */
    public final class FeedbackViewHolder extends RecyclerView.ViewHolder {

        static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RegionAdapter.FeedbackViewHolder.class), "title", "getTitle()Landroid/widget/TextView;"))};
        private final ReadOnlyProperty titleView$delegate = ButterKnifeKt.bindView((RecyclerView.ViewHolder)this, R.id.title);

        public final TextView getTitle() {
            return (TextView)this.titleView$delegate.getValue(this, $$delegatedProperties[0]);
        }

        public FeedbackViewHolder(View v) {
            super(v);
            Intrinsics.checkParameterIsNotNull(v, "v");
            Sdk15ListenersKt.onClick(v, (Function1)(new Function1() {
                public Object invoke(Object clicked) {
                    RegionAdapter.this.onNoRegionSelected();
                    return Unit.INSTANCE;
                }
            }));
            // The title text is fixed, so it is set once here instead of in onBindViewHolder.
            this.getTitle().setText((CharSequence)RegionAdapter.getContext$p(RegionAdapter.this).getString(R.string.text_feedback_for_no_region));
        }
    }

    /**
     * Stateless holder for the view type ids; its static overloads take the instance and forward
     * to the private getters, which read the adapter's static fields.
     */
    public static final class ViewType {

        private final int getMultiLineViewType() {
            return RegionAdapter.getMultiLineViewType();
        }

        // static accessor used by the adapter for the private getter above
        public static final int getMultiLineViewType(ViewType viewType) {
            return viewType.getMultiLineViewType();
        }

        private final int getFeedbackViewType() {
            return RegionAdapter.getFeedbackViewType();
        }

        // static accessor used by the adapter for the private getter above
        public static final int getFeedbackViewType(ViewType viewType) {
            return viewType.getFeedbackViewType();
        }

        private ViewType() {
        }

        /**
         * Public constructor taking a marker argument; in the shown code it only creates the
         * viewTypes instance.
         */
        public ViewType(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
