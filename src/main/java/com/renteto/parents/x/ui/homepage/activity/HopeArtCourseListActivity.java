/*
 * Searches courses and lists the results. startFrom packs a SearchFilter into the intent, and
 * onViewCreated reads it back, puts its condition in the search box and runs the first search
 * through ArtCourseListPresenter. Later searches come from the keyboard's search action when the
 * trimmed text is non-empty, or from clearing the box, which searches with an empty condition.
 * Results arrive in fillParentOrders, while the empty and error callbacks show EmptyPageLayout
 * over the list; row actions go to orderActions.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.renteto.parents.api.response.SearchCourseResponse;
import com.renteto.parents.common.utils.BundleBuilder;
import com.renteto.parents.common.utils.LauncherManager;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.homepage.entity.SearchFilter;
import com.renteto.parents.x.ui.homepage.presenter.ArtCourseListPresenter;
import com.renteto.parents.x.ui.homepage.view.ArtCourseListVIew;
import com.renteto.parents.x.ui.mine.adapter.SearchCourseAdapter;
import com.renteto.parents.x.utils.HybridUtils;
import com.renteto.parents.x.widget.XEditText;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.List;

public class HopeArtCourseListActivity extends BaseMvpActivity<ArtCourseListVIew, ArtCourseListPresenter> implements ArtCourseListVIew {

    /**
     * Good-type values that are set on the SearchFilter before the course list web page is opened.
     */
    public static final int NORMALCLASS = 1;
    public static final int SHORTCLASS = 2;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    private InputMethodManager imm;
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.inputBox)
    XEditText inputBox;
    private SearchFilter searchFilter;
    private SearchCourseAdapter ordersAdapter;
    /**
     * Holds the condition last sent from the search box; the first search uses the filter's
     * condition and leaves this empty.
     */
    private String searchCondition="";

    public static void startFrom(Activity activity, SearchFilter sf) {
        // This key must match the one that onViewCreated reads.
        BundleBuilder builder = new BundleBuilder().addParcelable("SEARCH_FILTER", sf);
        Intent intent = new Intent(activity, HopeArtCourseListActivity.class);
        builder.wrapperTo(intent);
        LauncherManager.launcher.launch(activity, intent);
    }

    @Override
    protected ArtCourseListPresenter createPresenter() {
        return new ArtCourseListPresenter();
    }

    @Override
    protected void onViewCreated() {
        imm = (InputMethodManager) visitActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requires a filter supplied by startFrom, because getCondition is called on it right
        // away.
        searchFilter = getIntent().getParcelableExtra("SEARCH_FILTER");
        inputBox.setText(searchFilter.getCondition());
        inputBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is always consumed, even when the trimmed text is empty: "
                // piano " searches for "piano", while "   " only hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    imm.hideSoftInputFromWindow(inputBox.getWindowToken(), 0);
                    if (!TextUtils.isEmpty(inputBox.getText().toString().trim())) {
						searchCondition = inputBox.getText().toString().trim();
						_presenter.loadSearchCourse(searchCondition);
					}
					return true;
				}
				return false;
			}
		});

        inputBox.setOnTextChangeListener(new XEditText.OnTextChangeListenerImpl() {

			@Override
			public void afterTextChanged(Editable editable) {
				if (null != editable) {
					String s = editable.toString();
					// While typing, only an emptied box triggers a search, which reloads with ""
					// without waiting for the search key.
					if (0 == s.length()) {
						searchCondition = "";
						_presenter.loadSearchCourse(searchCondition);
					}
				}
			}
		});
		_presenter.loadSearchCourse(searchFilter.getCondition());
	}


    @Override
    public void refreshCompleted() {

    }

    @Override
    public void displayEmptyPage() {
        // Made visible here and hidden again when results arrive in fillParentOrders.
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openEmptyPage();
    }

    @Override
    public void displayErrorPage() {
        emptyPage.setVisibility(View.VISIBLE);
        emptyPage.openErrorPage();
    }

    @Override
    public void displayNoMoreTip() {

    }

    private SearchCourseAdapter.OrderActions orderActions = new SearchCourseAdapter.OrderActions() {
        @Override
        public void onOrderDetail(SearchCourseResponse.ResultBean.CourseList.Course data) {
            // Opens the course details web page with the course's goods_id and goods_type; the
            // other three arguments are empty strings.
            HybridUtils.toCourseDetailsWeb(visitActivity(), data.goods_id, data.goods_type, "", "", "");
		}


		@Override
		public void onShortClassClickListener() {
			// Both class shortcuts build a course filter and differ only in the good type:
			// SHORTCLASS here and NORMALCLASS below.
			SearchFilter sf = new SearchFilter.Builder().buildToCourse();
			sf.setGoodType(SHORTCLASS);
			CourseListWebViewActivity.startFrom(visitActivity(), sf);
		}

		@Override
		public void onClassClickListener() {
			SearchFilter sf = new SearchFilter.Builder().buildToCourse();
			sf.setGoodType(NORMALCLASS);
			CourseListWebViewActivity.startFrom(visitActivity(), sf);
		}
	};


	@Override
	public void fillParentOrders(List<SearchCourseResponse.ResultBean.CourseList> courseLists) {
		emptyPage.setVisibility(View.GONE);
		// The adapter is built on the first result and reused afterwards, so later searches only
		// refresh its data.
		if (ordersAdapter == null) {
			ordersAdapter = new SearchCourseAdapter(courseLists, orderActions);
			swipeTarget.setAdapter(ordersAdapter);
		} else {
			ordersAdapter.refresh(courseLists);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_art_courselist;
	}
}
