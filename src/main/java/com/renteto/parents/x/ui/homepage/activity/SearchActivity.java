/*
 * Screen where a parent types or picks a past search term, then either opens the course list with
 * it or returns the filled filter to the caller. The static launchers put the filter and the
 * RESULT_ONLY, HIDDENSEARCHVIEW, CAMPUS_FILTER and CAMPUS_NAME flags into the intent.
 * onViewCreated reads those flags and wires the cancel button, the keyboard search action, history
 * row clicks, the clear-history footer and a bus event on history size. Typed and picked terms
 * both end in searchImpl, which records the term through the presenter and sets it on the filter.
 * The presenter reports histories back through displaySearchHistories, keyed by an owner string
 * that separates campus searches from plain ones.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.common.utils.Utils;
import com.renteto.parents.x.R;
import com.renteto.parents.x.event.rx.DbSizeChangedEvent;
import com.renteto.parents.x.ui.homepage.adapter.SearchHistoriesAdapter;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.SearchPresenter;
import com.renteto.parents.x.ui.homepage.view.SearchView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.utils.RxExt;
import com.renteto.parents.x.utils.URenteTo;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements SearchView so the presenter can push loaded histories back into
 * displaySearchHistories.
 */
public class SearchActivity extends BaseMvpActivity<SearchView, SearchPresenter> implements SearchView {
    private static final String TAG = "SearchActivity";
    @Bind(R.id.inputBox)
    XEditText inputBox;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.historyAnchor)
    TextView historyAnchor;
    @Bind(R.id.histories)
    ListView histories;
    @Bind(R.id.search_layout)
    LinearLayout search_layout;     //搜索内容区域
    @Bind(R.id.search_popwindow)
    LinearLayout search_popwindow;  //搜索弹出框
    @Bind(R.id.history)
    LinearLayout history;           //历史搜索layout
    @Bind(R.id.divider)
    View divider;                   //分割线
    List<TextView> tempSearch = new ArrayList<>();
    private SearchHistoriesAdapter searchHistoriesAdapter;
    private boolean hiddenSearchView;
    private String hintCampusName;
    /**
     * Static, so one list is shared by every instance. It is filled once at class load with five
     * entries, each pairing an icon, a category name and a preset filter.
     */
    private static List<SearchModel> resSearch = new ArrayList<>();
    private SearchFilter searchFilter;
    private static final int oneToOneDrawable = R.mipmap.icon_search_one_to_one;
    private static final int xiaoquDrawable = R.mipmap.icon_search_xiaoqu;
    /**
     * Cached CAMPUS_FILTER flag; it is only meaningful after isCampusFilter has set hasLoaded.
     */
    private boolean result;

    static {
        resSearch.add(new SearchModel(R.mipmap.icon_search_kecheng, Constants.SearchCategory.SEARCHCOURSE.getSearchName(), new SearchFilter.Builder().buildToCourse()));
        resSearch.add(new SearchModel(R.mipmap.icon_search_teacher, Constants.SearchCategory.SEARCHTEACHER.getSearchName(), new SearchFilter.Builder().buildToTeacher()));
        resSearch.add(new SearchModel(R.mipmap.icon_search_xiaoqu, Constants.SearchCategory.SEARCHCAMPUS.getSearchName(), new SearchFilter.Builder().buildToCampus()));
        resSearch.add(new SearchModel(R.mipmap.icon_search_one_to_one, Constants.SearchCategory.SEARCHONETOONE.getSearchName(), new SearchFilter.Builder().buildToOneToOne()));
        resSearch.add(new SearchModel(R.mipmap.icon_search_rolling, Constants.SearchCategory.SEARCHROLLING.getSearchName(), new SearchFilter.Builder().buildToRolling()));
    }

    /**
     * Result mode: the caller receives RESULT_CODE_CONDITION_FILTER with the filter under
     * SEARCH_FILTER in its onActivityResult for REQUEST_CODE_CONDITION_FILTER.
     */
    public static void forResultFrom(AppCompatActivity source, SearchFilter filter) {
        Intent intent = new Intent(source, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", true);
        source.startActivityForResult(intent, Constants.REQUEST_CODE_CONDITION_FILTER);
    }


    /**
     * Same as the two-argument form, plus the HIDDENSEARCHVIEW flag that onViewCreated reads.
     */
    public static void forResultFrom(AppCompatActivity source,
                                     SearchFilter filter,
                                     boolean hiddenSearchView) {
        Intent intent = new Intent(source, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", true);
        intent.putExtra("HIDDENSEARCHVIEW", hiddenSearchView);
        source.startActivityForResult(intent, Constants.REQUEST_CODE_CONDITION_FILTER);
    }

    /**
     * With RESULT_ONLY false, searchImpl opens HopeArtCourseListActivity itself, so the launch
     * goes through LauncherManager instead of asking for a result.
     */
    public static void startFrom(AppCompatActivity source, SearchFilter filter) {
        Intent intent = new Intent(source, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", false);
        LauncherManager.launcher.launch(source, intent);
    }

    /**
     * The intent is built from source.getActivity(), so the fragment has to be attached when this
     * is called.
     */
    public static void startFrom(Fragment source, SearchFilter filter) {
        Intent intent = new Intent(source.getActivity(), SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", false);
        LauncherManager.launcher.launch(source, intent);
    }

    /**
     * Started for a result, but RESULT_ONLY is false, so a search opens the course list and
     * finishes without calling setResult.
     */
    public static void startForCampusSearch(Activity source, SearchFilter filter, String campusName) {
        Intent intent = new Intent(source, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", false);
        intent.putExtra("CAMPUS_FILTER", true);
        intent.putExtra("CAMPUS_NAME", campusName);
        source.startActivityForResult(intent, Constants.REQUEST_CODE_CONDITION_FILTER);
    }

    /**
     * CAMPUS_FILTER makes generateOwner append the campus id, giving this campus its own search
     * history.
     */
    public static void startForCampusSearchForResult(Activity source,
                                                     SearchFilter filter, String campusName) {
        Intent intent = new Intent(source, SearchActivity.class);
        intent.putExtra("SEARCH_FILTER", filter);
        intent.putExtra("RESULT_ONLY", true);
        intent.putExtra("CAMPUS_FILTER", true);
        intent.putExtra("CAMPUS_NAME", campusName);
        source.startActivityForResult(intent, Constants.REQUEST_CODE_CONDITION_FILTER);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void onViewCreated() {
        // The extras are read first because generateOwner, called just below, depends on
        // searchFilter and the campus flag.
        hiddenSearchView = getIntent().getBooleanExtra("HIDDENSEARCHVIEW", false);
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        // A missing filter falls back to a course filter. Without it, generateOwner in campus mode
        // and searchImpl's setCondition would have no filter to use.
        if (searchFilter == null) {
            searchFilter = new SearchFilter.Builder().buildToCourse();
        }
        hintCampusName = getIntent().getStringExtra("CAMPUS_NAME");
        if (hintCampusName == null)
            hintCampusName = "";
        _presenter.loadSearchHistory(generateOwner());
        // Cancel clicks are throttled through RxExt before leaving the screen, so rapid taps do
        // not call onBack repeatedly.
        addViewSubscription(RxView.clicks(cancel)
                .compose(RxExt.<Void>clickThrottle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onBack();
                    }
                }));
        inputBox.setHint(URenteTo.getSearchString());
        inputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchImpl(inputBox.getText().toString(), searchFilter);
                    handled = true;
                }
                return handled;
            }
        });
        // The footer is inflated into the list here, so histories.findViewById on the next line
        // can reach its clear button.
        histories.addFooterView(LayoutInflater.from(this).inflate(R.layout.clear_search_history, null));
        // The history is cleared before it is reloaded, so the reload shows the emptied state.
        addViewSubscription(RxView.clicks(histories.findViewById(R.id.clear))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Clear history
                        _presenter.clearHistory(generateOwner());
                        // Refresh ui
                        _presenter.loadSearchHistory(generateOwner());
                    }
                }));
        addViewSubscription(RxAdapterView.itemClickEvents(histories)
                .compose(RxExt.<AdapterViewItemClickEvent>clickThrottle())
                .subscribe(new Action1<AdapterViewItemClickEvent>() {
                    @Override
                    public void call(AdapterViewItemClickEvent event) {
                        // A click on the footer row does not yield a SearchHistory, so the
                        // instanceof check ignores it.
                        Object o = ((AdapterView) event.view()).getAdapter().getItem(event.position());
                        if (o instanceof SearchHistory) {
                            searchImpl(((SearchHistory) o).getCondition(), searchFilter);
                        }
                    }
                }));
        _presenter.addSubscription(RxBus.toObservable(DbSizeChangedEvent.class)
                .subscribe(new Action1<DbSizeChangedEvent>() {
                    @Override
                    public void call(DbSizeChangedEvent event) {
                        // This handler only hides the list, and only once an adapter exists and
                        // the size reaches zero. displaySearchHistories is what shows the list
                        // again.
                        if (histories.getAdapter() != null) {
                            if (event.currentSize == 0) {
                                histories.setVisibility(View.GONE);
                                historyAnchor.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
        switchSearchFilter();
        _presenter.loadSearchHistory(generateOwner());
        initSearch();
    }

    /**
     * Installs an empty text listener and empties both the popup container and tempSearch, so the
     * popup starts with no entries.
     */
    private void initSearch() {
        inputBox.setOnTextChangeListener(new XEditText.OnTextChangeListenerImpl() {
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        search_popwindow.removeAllViews();
        tempSearch.clear();
    }

    private boolean hasLoaded = false;

    /**
     * 是否为通过我的校区--->搜索模块
     */
    private boolean isCampusFilter() {
        // The intent extra is read on the first call only; later calls return the cached result.
        if (!hasLoaded) {
            hasLoaded = true;
            result = getIntent().getBooleanExtra("CAMPUS_FILTER", false);
        }
        return result;
    }


    @Deprecated
    private void switchSearchFilter() {
    }

    /**
     * Gets the search from trimmed text. For example, "  piano " becomes "piano", while blank
     * input or a null filter returns without doing anything. The term is added to history before
     * it is set on the filter, and the filter object is changed in place.
     */
    private void searchImpl(String con, SearchFilter searchFilter) {
        con = con.trim();
        if (TextUtils.isEmpty(con))
            return;
        if (searchFilter == null) return;
        _presenter.addHistory(generateId(con, searchFilter), con, generateOwner());
        searchFilter.setCondition(con);
        Intent intent = new Intent();
        BundleBuilder builder = new BundleBuilder().addParcelable("SEARCH_FILTER", searchFilter);
        builder.wrapperTo(intent);
        intent.putExtras(builder.build());
        // When RESULT_ONLY is missing or false, the course list is opened directly and the result
        // intent goes unused. Otherwise the intent carrying SEARCH_FILTER is returned to the
        // caller. Both paths finish the activity.
        if (!getIntent().getBooleanExtra("RESULT_ONLY", false)) {
            HopeArtCourseListActivity.startFrom(this.visitActivity(), searchFilter);
            finish();
        } else {
            setResult(Constants.RESULT_CODE_CONDITION_FILTER, intent);
            finish();
        }
    }

    /**
     * Builds the history owner key. For a parent id "P1" and campus id "C9", campus mode gives
     * "P1C9" and plain mode gives "P1".
     */
    private String generateOwner() {
        return RenteToParent.getParentId() + (isCampusFilter() ? searchFilter.getCampusId() : "");
    }

    /**
     * MD5 (UTF-8) of parent id, term and campus id. The same term from the same parent and campus
     * always gives the same id, and the campus id is included even outside campus mode.
     */
    private String generateId(String condition, SearchFilter filter) {
        return Utils.md5Encode(RenteToParent.getParentId() + condition + filter.getCampusId(), "utf-8");
    }

    @Override
    public void displaySearchHistories(List<SearchHistory> histories) {
        // A null or empty list hides both the list and its "history" heading.
        if (histories != null && histories.size() != 0) {
            this.histories.setVisibility(View.VISIBLE);
            historyAnchor.setVisibility(View.VISIBLE);
        } else {
            this.histories.setVisibility(View.GONE);
            historyAnchor.setVisibility(View.GONE);
        }
        // The adapter is created on the first call and refreshed on later ones, so the footer
        // added in onViewCreated stays in place.
        if (this.histories.getAdapter() == null) {
            searchHistoriesAdapter = new SearchHistoriesAdapter(histories);
            this.histories.setAdapter(searchHistoriesAdapter);
        } else {
            searchHistoriesAdapter.refresh(histories);
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides a visible search_layout; the next one leaves the
        // activity as usual.
        if (search_layout.getVisibility() == View.VISIBLE) {
            search_layout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Holds one search category: an icon resource, a display name and the preset filter for that
     * category.
     */
    private static class SearchModel {
        int res;
        String context;
        SearchFilter search;

        public SearchModel(int res, String context, SearchFilter search) {
            this.res = res;
            this.context = context;
            this.search = search;
        }
    }
}
