/*
 * Serves as both the presenter and the RecyclerView adapter for picking a major. Each query change
 * starts a lifecycle-bound MajorService search on the IO scheduler, and results delivered on the
 * main thread replace the majors list and refresh the rows. While the query is blank the list
 * shows nothing; otherwise it shows one row per major plus a trailing feedback row. Tapping a
 * major row hands that Major to the view, and tapping the feedback row hands the view
 * accountService.getUid() instead. leafOnly comes from the launching intent, so handleIntent must
 * run before queries for it to affect searches.
 */
package com.cynefen.up.major;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnifeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import com.cynefen.lifecycle.LifecycleProvider;
import com.cynefen.up.R;
import com.cynefen.up.data.entity.Major;
import com.cynefen.up.data.source.AccountService;
import com.cynefen.up.data.source.MajorService;
import com.cynefen.up.data.source.remote.HttpResponseThrowableHelperKt;
import com.cynefen.up.message.ToastView;
import com.cynefen.up.rx.RxExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.anko.Sdk15ListenersKt;

import rx.functions.Action1;

public final class MajorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MajorContract.MajorPresenter {

    /**
     * Shared holder of the two row type ids, created once in the static block.
     */
    public static final ViewTypes VIEW_TYPES;

    /**
     * Row type ids only tag rows between getItemViewType, onCreateViewHolder and onBindViewHolder,
     * so they only need to be distinct.
     */
    private static final int ITEM_TYPE_MAJOR = 324;
    private static final int ITEM_TYPE_FEEDBACK = 325;

    private final Context context;

    private final MajorContract.MajorView view;

    private final AccountService accountService;

    private final MajorService majorService;

    private final LifecycleProvider lifeCycleProvider;

    /**
     * Results of the latest matching search, replaced wholesale in loadMajors and never appended
     * across searches.
     */
    private final List<Major> majors;

    /*
      Private variables
     */
    private String query;
    /**
     * Passed to every MajorService search; it stays false unless handleIntent reads the extra as
     * true.
     */
    private boolean leafOnly;

    public MajorAdapter(Context context, MajorContract.MajorView view, AccountService accountService, MajorService majorService, LifecycleProvider lifeCycleProvider) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(accountService, "accountService");
        Intrinsics.checkParameterIsNotNull(majorService, "majorService");
        Intrinsics.checkParameterIsNotNull(lifeCycleProvider, "lifeCycleProvider");
        this.context = context;
        this.view = view;
        this.accountService = accountService;
        this.majorService = majorService;
        this.lifeCycleProvider = lifeCycleProvider;
        this.majors = (List<Major>) new ArrayList();
        // An empty start makes getItemCount return 0 until the first non-blank text arrives.
        this.query = "";
    }

    /*
      Public or internal methods
      ========================================
     */

    public void onNoMajorClicked() {
        // The feedback row returns the account uid through returnMajorName rather than a Major.
        this.view.returnMajorName(this.accountService.getUid());
    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // A missing extra yields false; this must be read before any query so that loadMajors sees
        // it.
        this.leafOnly = intent.getBooleanExtra("SelectMajorActivity.EXTRA_LEAF_ONLY", false);
    }

    /**
     * The lifecycle hooks are empty; searches are tied to lifeCycleProvider through bindLifecycle
     * in loadMajors instead.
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

    public void onMajorClicked(Major major) {
        Intrinsics.checkParameterIsNotNull(major, "major");
        this.view.returnMajor(major);
    }

    @Override
    public void onQueryChanged(CharSequence query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        setQuery(query);
    }

    @Override
    public void onQuerySubmitted(CharSequence query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        // Changes and submissions both re-run the search, so submitting the same text issues a
        // second request.
        setQuery(query);
    }

    // A non-blank query shows the majors plus one trailing feedback row.
    @Override
    public int getItemCount() {
        // Example: query "bio" with 3 majors gives 4 rows, where positions 0 to 2 are majors and 3
        // is feedback; a query of spaces gives 0 even though old majors remain in the list.
        return !StringsKt.isBlank(query) ? majors.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position at or past majors.size() is the feedback row, which with a non-blank
        // query is only the last position.
        return position < this.majors.size() ? VIEW_TYPES.getMajorType() : VIEW_TYPES.getFeedbackType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        int viewType = getItemViewType(position);
        // Feedback rows need no binding because their title is set once in the FeedbackViewHolder
        // constructor.
        if (viewType == VIEW_TYPES.getMajorType()) {
            ((MajorViewHolder) holder).bind(this.majors.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_TYPES.getMajorType()) {
            viewHolder = new MajorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region_multi_line, parent, false));
        } else if (viewType == VIEW_TYPES.getFeedbackType()) {
            viewHolder = new FeedbackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_region_feedback_single_line, parent, false));
        }
        return viewHolder;
    }

    /*
      Private or protected methods
      ========================================
     */

    private void setQuery(CharSequence seq) {
        // The text is stored before loading so that the result callback can compare its snapshot
        // against the newest query.
        this.query = seq.toString();
        loadMajors();
    }

    private void loadMajors() {
        // Snapshot of the query this request was made for, compared on delivery so stale results
        // can be dropped.
        final String requestedQuery = query;
        // Work is subscribed on IO and observed on the main thread, so the list mutation and
        // notifyDataSetChanged run on the UI thread.
        RxExtensionsKt.bindLifecycle(RxExtensionsKt.observeOnMainThread(RxExtensionsKt.subscribeOnIo(majorService.getMajors(query, leafOnly))), lifeCycleProvider)
                .subscribe(new Action1<List<Major>>() {

                    @Override
                    public void call(List<Major> majors) {
                        // Example: typing "ch" then "che" starts two requests; if the "ch" result
                        // arrives last, its snapshot differs from query and the result is
                        // discarded.
                        if (!requestedQuery.equals(MajorAdapter.this.query)) {
                            return;
                        }
                        MajorAdapter.this.majors.clear();
                        MajorAdapter.this.majors.addAll(majors);
                        // A full refresh is needed because the whole list is replaced and the
                        // feedback row's position moves.
                        MajorAdapter.this.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        // The error becomes a message via the context and is shown as a short
                        // toast; the list keeps its previous results.
                        ToastView.MessageHelper.toastMessage(MajorAdapter.this.view, HttpResponseThrowableHelperKt.process(throwable, context), false, 2, null);
                    }
                });
    }

    public final class MajorViewHolder extends RecyclerView.ViewHolder {

        /**
         * Property descriptors handed to the view delegates: index 0 is for title and index 1 for
         * subtitle.
         */
        private final KProperty[] PROPERTIES = new KProperty[]{
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MajorViewHolder.class), "title", "getTitle()Landroid/widget/TextView;")),
                (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MajorViewHolder.class), "subtitle", "getSubtitle()Landroid/widget/TextView;"))
        };

        /**
         * View delegates for the title and subtitle ids inside the item view, read through
         * getTitle and getSubtitle.
         */
        private final ReadOnlyProperty titleView = ButterKnifeKt.bindView(this, R.id.title);
        private final ReadOnlyProperty subtitleView = ButterKnifeKt.bindView(this, R.id.subtitle);

        /**
         * The Major last bound to this holder; it stays null until bind runs, and the click
         * handler checks for that.
         */
        private Major major;

        public MajorViewHolder(View v) {
            super(v);

            Intrinsics.checkParameterIsNotNull(v, "v");
            // One listener per holder reads the currently bound major, so a recycled holder
            // reports its latest item.
            Sdk15ListenersKt.onClick(v, new OnClickMajor());
        }

        public final void bind(Major major) {
            Intrinsics.checkParameterIsNotNull(major, "major");

            this.major = major;
            getTitle().setText(major.getName());

            String parents = major.getParents();
            // Both branches set visibility because holders are recycled and may still carry the
            // previous row's state; with blank or null parents the subtitle is GONE and takes no
            // space.
            if (parents != null && !StringsKt.isBlank(parents)) {
                getSubtitle().setText(major.getParents());
                getSubtitle().setVisibility(View.VISIBLE);
            } else {
                getSubtitle().setVisibility(View.GONE);
            }
        }

        public final TextView getTitle() {
            return (TextView) this.titleView.getValue(this, this.PROPERTIES[0]);
        }

        public final TextView getSubtitle() {
            return (TextView) this.subtitleView.getValue(this, this.PROPERTIES[1]);
        }

        public final Major getMajor() {
            return major;
        }

        private class OnClickMajor extends Lambda<Unit> implements Function1<View, Unit> {

            OnClickMajor() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                Major maybeMajor = getMajor();
                // Clicks that arrive before any bind are ignored, since major is still null then.
                if (maybeMajor != null) {
                    onMajorClicked(maybeMajor);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final class FeedbackViewHolder extends RecyclerView.ViewHolder {
        private final KProperty[] PROPERTIES = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedbackViewHolder.class), "title", "getTitle()Landroid/widget/TextView;"))};

        private final ReadOnlyProperty titleView = ButterKnifeKt.bindView(this, R.id.title);

        public FeedbackViewHolder(View v) {
            super(v);

            Intrinsics.checkParameterIsNotNull(v, "v");
            Sdk15ListenersKt.onClick(v, new OnNoMajorClick());
            // The feedback text never changes, so it is set once here rather than in
            // onBindViewHolder.
            getTitle().setText(context.getString(R.string.text_feedback_for_no_major));
        }

        public final TextView getTitle() {
            return (TextView) this.titleView.getValue(this, PROPERTIES[0]);
        }

        private class OnNoMajorClick extends Lambda<Unit> implements Function1<View, Unit> {

            OnNoMajorClick() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                onNoMajorClicked();
                return Unit.INSTANCE;
            }
        }
    }

    /*
      Companion object
      ========================================
     */

    static {
        VIEW_TYPES = new ViewTypes();
    }

    public static final class ViewTypes {
        private ViewTypes() {
        }

        /**
         * MajorAdapter can call these private accessors because ViewTypes is nested inside it.
         */
        private final int getMajorType() {
            return MajorAdapter.ITEM_TYPE_MAJOR;
        }

        private final int getFeedbackType() {
            return MajorAdapter.ITEM_TYPE_FEEDBACK;
        }
    }
}
