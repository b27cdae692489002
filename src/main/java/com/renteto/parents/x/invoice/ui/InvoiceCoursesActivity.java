/*
 * Lets a parent pick which of a student's courses to invoice, filtered by campus, year and season,
 * and returns the picks to the calling screen. The activity reads the student id, asks the
 * presenter for filter factors, and gets the spinner lists back through fillFilterFactor. Spinner
 * changes send a factor id to the presenter, which answers with fillCourses or one of the empty or
 * error callbacks. Selection state lives in InvoiceCoursesAdapter, and the select-all checkbox,
 * the coin total and the confirm button are kept in step with it. A confirmed pick goes back
 * through setResult as a parcelable list.
 */
package com.renteto.parents.x.invoice.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renteto.parents.api.response.InvoiceCourseFilterResponse;
import com.renteto.parents.api.response.InvoiceCoursesResponse;
import com.renteto.parents.common.template.rv.SimpleRVAdapter;
import com.renteto.parents.common.utils.DataConverter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.invoice.adapter.InvoiceCoursesAdapter;
import com.renteto.parents.x.invoice.adapter.SpinnerCampusAdapter;
import com.renteto.parents.x.invoice.adapter.SpinnerSeasonAdapter;
import com.renteto.parents.x.invoice.adapter.SpinnerYearAdapter;
import com.renteto.parents.x.invoice.presenter.InvoiceCoursesPresenter;
import com.renteto.parents.x.invoice.utils.InvoiceCourseHorizontalItemDecoration;
import com.renteto.parents.x.invoice.view.InvoiceCoursesView;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.wrapper.utils.CPResourceUtil;
import com.renteto.parents.x.wrapper.widget.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view half of the invoice-course MVP pair; the presenter drives it through the
 * InvoiceCoursesView callbacks below.
 */
public class InvoiceCoursesActivity extends BaseMvpStatusActivity<InvoiceCoursesView, InvoiceCoursesPresenter> implements InvoiceCoursesView {

    private View contentContainer;
    private View factorsContainer;
    private EmptyPageLayout emptyPage;
    private View invoiceActionBar;
    private CheckBox allChecker;
    private TextView selectedButton;
    private TextView totalCoinsText;
    private AppCompatSpinner campusSpinner;
    private AppCompatSpinner yearsSpinner;
    private AppCompatSpinner seasonSpinner;
    private SpinnerCampusAdapter spinnerCampusAdapter;
    private SpinnerYearAdapter spinnerYearAdapter;
    private SpinnerSeasonAdapter spinnerSeasonAdapter;
    private RecyclerView invoiceCourses;



    /**
     * Created on the first fillCourses call and reused after that, so null means no course list
     * has been shown yet; the helpers below check for this.
     */
    private InvoiceCoursesAdapter adapter;
    private String studentId;
    /**
     * Set to false only at the end of initFactorsPopupWindows; until then the spinner listeners
     * drop selection callbacks instead of asking the presenter for courses.
     */
    private boolean isFirstLoad = true;


    /**
     * Starts this screen for a result; the caller should expect
     * REQUEST_CODE_SELECT_INVOICE_COURSES and read the "INVOICE_COURSES" list on success.
     */
    public static void startFrom(Activity activity, String studentId) {
        Intent intent = new Intent(activity, InvoiceCoursesActivity.class);
        intent.putExtra("STUDENT_ID", studentId);
        activity.startActivityForResult(intent, Constants.REQUEST_CODE_SELECT_INVOICE_COURSES);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_courses;
    }

    @Override
    protected void initTitleBar() {
        setTitleCenter(getString(R.string.title_select_invoice_courses));
        setTitleRightText(getString(R.string.text_invoice_records));
    }

    /**
     * Retry starts over from the filter factors, not the course list, because courses cannot be
     * loaded without them.
     */
    @Override
    protected void onRetryClick() {
        _presenter.loadInvoiceFilterFactors(studentId);
    }

    @Override
    protected InvoiceCoursesPresenter createPresenter() {
        return new InvoiceCoursesPresenter();
    }


    @Override
    protected void onViewCreated() {
        // The early return means no view is looked up and nothing is loaded when the id is
        // missing; the activity closes with a toast.
        studentId = getIntent().getStringExtra("STUDENT_ID");
        if (TextUtils.isEmpty(studentId)) {
            toastMsg(R.string.toast_error_empty_child_id);
            finish();
            return;
        }
        contentContainer = findViewById(R.id.contentContainer);
        factorsContainer = findViewById(R.id.factorsContainer);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        invoiceActionBar = findViewById(R.id.invoiceActionBar);
        allChecker = (CheckBox) findViewById(R.id.all);
        selectedButton = (TextView) findViewById(R.id.invoiceCoursesOk);
        totalCoinsText = (TextView) findViewById(R.id.totalSelectedCoins);
        campusSpinner = (AppCompatSpinner) findViewById(R.id.campusSpinner);
        yearsSpinner = (AppCompatSpinner) findViewById(R.id.yearsSpinner);
        seasonSpinner = (AppCompatSpinner) findViewById(R.id.seasonSpinner);
        invoiceCourses = (RecyclerView) findViewById(R.id.swipe_target);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity(), OrientationHelper.VERTICAL, false);
        invoiceCourses.setLayoutManager(linearLayoutManager);
        InvoiceCourseHorizontalItemDecoration decoration = new InvoiceCourseHorizontalItemDecoration(visitActivity());
        invoiceCourses.addItemDecoration(decoration);
        // The title bar's right-hand text opens the invoice records screen; it does not return
        // anything to this one.
        toolbar.getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InvoiceRecordsActivity.startFrom(visitActivity());
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh on the inline empty/error page goes to the presenter's refresh,
                // which reuses whatever filters it already holds.
                _presenter.refresh();
            }
        });
        setEmptyIcon(R.mipmap.ic_empty_invoice_course);
        setEmptyText(getString(R.string.child_no_lesson));
        // Loading the factors is the first request; every course load depends on the factor ids it
        // supplies.
        _presenter.loadInvoiceFilterFactors(studentId);


    }


    @Override
    public void fillFilterFactor(final List<InvoiceCourseFilterResponse.Result.CampusFactor> campusFactors, final InvoiceCourseFilterResponse.Result.CampusFactor defaultCampus, final List<InvoiceCourseFilterResponse.Result.YearFactor> yearFactors, final InvoiceCourseFilterResponse.Result.YearFactor defaultYear, final List<InvoiceCourseFilterResponse.Result.SeasonFactor> seasonFactors, final InvoiceCourseFilterResponse.Result.SeasonFactor defaultSeason) {
        // The container is made visible first, and the spinner setup is posted to its message
        // queue, so it runs on a later pass of the UI thread rather than inside this callback.
        factorsContainer.setVisibility(View.VISIBLE);
        factorsContainer.post(new Runnable() {
            @Override
            public void run() {
                initFactorsPopupWindows(campusFactors, defaultCampus, yearFactors, defaultYear, seasonFactors, defaultSeason);
            }
        });
    }


    /**
     * Binds each factor list to its spinner, preselects the default entry, then attaches
     * listeners. Each default is matched by id with equals, so it only needs equal ids, not the
     * same object. If no id matches, the spinner keeps its initial position. For example, year ids
     * [a, b, c] with default b select position 1.
     */
    private void initFactorsPopupWindows(List<InvoiceCourseFilterResponse.Result.CampusFactor> campusFactors, InvoiceCourseFilterResponse.Result.CampusFactor defaultCampus,
                                         List<InvoiceCourseFilterResponse.Result.YearFactor> yearFactors, InvoiceCourseFilterResponse.Result.YearFactor defaultYear,
                                         List<InvoiceCourseFilterResponse.Result.SeasonFactor> seasonFactors, InvoiceCourseFilterResponse.Result.SeasonFactor defaultSeason) {
        spinnerCampusAdapter = new SpinnerCampusAdapter(visitActivity(), campusFactors);
        spinnerYearAdapter = new SpinnerYearAdapter(visitActivity(), yearFactors);
        spinnerSeasonAdapter = new SpinnerSeasonAdapter(visitActivity(), seasonFactors);
        campusSpinner.setAdapter(spinnerCampusAdapter);
        yearsSpinner.setAdapter(spinnerYearAdapter);
        seasonSpinner.setAdapter(spinnerSeasonAdapter);

        for (int i = 0; i < campusFactors.size(); i++) {
            if (campusFactors.get(i).id.equals(defaultCampus.id)) {
                campusSpinner.setSelection(i);
                break;
            }
        }

        for (int i = 0; i < yearFactors.size(); i++) {
            if (yearFactors.get(i).id.equals(defaultYear.id)) {
                yearsSpinner.setSelection(i);
                break;
            }
        }


        for (int i = 0; i < seasonFactors.size(); i++) {
            if (seasonFactors.get(i).id.equals(defaultSeason.id)) {
                seasonSpinner.setSelection(i);
                break;
            }
        }


        // Each of the three listeners maps the spinner position back to its factor and passes only
        // that factor's id to the presenter. The presenter is left to combine it with the other
        // two current filters.
        campusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!isFirstLoad) {
                    InvoiceCourseFilterResponse.Result.CampusFactor campusFactor = (InvoiceCourseFilterResponse.Result.CampusFactor) spinnerCampusAdapter.getItem(position);
                    _presenter.loadCoursesByCampusFactor(campusFactor.id);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        yearsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!isFirstLoad) {
                    InvoiceCourseFilterResponse.Result.YearFactor yearFactor = (InvoiceCourseFilterResponse.Result.YearFactor) spinnerYearAdapter.getItem(position);
                    _presenter.loadCoursesByYearFactor(yearFactor.id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        seasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!isFirstLoad) {
                    InvoiceCourseFilterResponse.Result.SeasonFactor seasonFactor = (InvoiceCourseFilterResponse.Result.SeasonFactor) spinnerSeasonAdapter.getItem(position);
                    _presenter.loadCoursesBySeasonFactor(seasonFactor.id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only from this point do user selections trigger course loads.
        isFirstLoad = false;

    }

    @Override
    public void refreshCompleted() {
    }

    @Override
    public void fillCourses(List<InvoiceCoursesResponse.Result.InvoiceCourse> courses) {
        statusLayoutManager.showContent();
        contentContainer.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        if (adapter == null) {
            adapter = new InvoiceCoursesAdapter(courses);
            adapter.setOnItemClickCallback(new SimpleRVAdapter.OnItemClickCallback() {
                @Override
                public void onItemClicked(Object obj, int position) {
                    if (adapter != null) {
                        // Toggling one item can complete or break "all selected", so the total and
                        // the checkbox are refreshed right after it.
                        adapter.switchSelectedStatus(position);
                        computeSelectedCourseTotalCoins();
                        refreshAllCheckButtonStatus();
                    }
                }
            });
            invoiceCourses.setAdapter(adapter);
            inflateActionBarLayout();
        } else {
            adapter.refresh(courses);
        }
        computeSelectedCourseTotalCoins();
        refreshAllCheckButtonStatus();
        invoiceActionBar.setVisibility(View.VISIBLE);
    }


    /**
     * Marks a checkbox change made by code, so the checkbox listener skips select-all/clear-all
     * for that one change.
     */
    private boolean isCheckedFromRefresh = false;

    /**
     * 更新全选按钮状态
     */
    private void refreshAllCheckButtonStatus() {
        if (adapter != null) {
            if (adapter.isAllSelected()) {
                if (!allChecker.isChecked()) {
                    isCheckedFromRefresh = true;
                    allChecker.setChecked(true);
                }
            } else {
                if (allChecker.isChecked()) {
                    isCheckedFromRefresh = true;
                    allChecker.setChecked(false);
                }
            }
        }
    }


    private void inflateActionBarLayout() {
        invoiceActionBar.setVisibility(View.VISIBLE);
        // A user tick selects or clears every course. The checkbox does not need to be refreshed
        // here, because it already shows the state it caused.
        allChecker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isCheckedFromRefresh) {
                    isCheckedFromRefresh = false;
                    return;
                }
                if (isChecked) {
                    adapter.selectAllSelectedStatus();
                } else {
                    adapter.clearAllSelectedStatus();
                }
                computeSelectedCourseTotalCoins();
            }
        });
        selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with nothing selected only shows a toast and keeps the screen open.
                if (!isCourseSelected()) {
                    toastMsg(R.string.toast_not_select_invoice_courses);
                } else {
                    ArrayList<InvoiceCoursesResponse.Result.InvoiceCourse> selectedItems = adapter.getSelectedItems();
                    Intent intent = new Intent();
                    // The selected courses go back under "INVOICE_COURSES" with the success result
                    // code, and the activity closes.
                    intent.putParcelableArrayListExtra("INVOICE_COURSES", selectedItems);
                    setResult(Constants.RESULT_CODE_INVOICE_COURSES_SELECTED_SUCCESS, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Adds up each selected course's amount string after DataConverter turns it into a float, and
     * shows the sum formatted with two decimal places. With no adapter or no selection, the label
     * shows zero. Example: amounts "120.5" and "80" add up to 200.5 before formatting.
     */
    private void computeSelectedCourseTotalCoins() {
        float totalCoins = 0;
        if (adapter != null) {
            List<InvoiceCoursesResponse.Result.InvoiceCourse> selectedItems = adapter.getSelectedItems();
            if (selectedItems != null && selectedItems.size() != 0) {
                for (InvoiceCoursesResponse.Result.InvoiceCourse selectedItem : selectedItems) {
                    totalCoins += DataConverter.toFloat(selectedItem.amount);
                }
            }
        }
        totalCoinsText.setText(CPResourceUtil.getString(visitActivity(), R.string.text_selected_courses_total_coins, DataConverter.toFloatString(String.valueOf(totalCoins), DataConverter.DotBit.BIT_2)));
    }

    private boolean isCourseSelected() {
        // Requires the adapter to exist, so the confirm button cannot return anything before the
        // first course list arrives.
        return adapter != null && adapter.getSelectedItems().size() > 0;
    }

    @Override
    public void displayEmptyPage() {
        statusLayoutManager.showEmptyData();
        setEmptyText(getString(R.string.text_empty_invoice_course_factors));
    }

    @Override
    public void displayEmptyPage(String msg) {
        statusLayoutManager.showContent();
        emptyPage.openEmptyPage();
        contentContainer.setVisibility(View.GONE);
        emptyPage.setVisibility(View.VISIBLE);
        if (adapter != null) {
            invoiceActionBar.setVisibility(View.GONE);
            adapter.refresh(null);
        }
    }

    @Override
    public void displayErrorPage() {
        statusLayoutManager.showNetWorkError();
    }

    @Override
    public void displayErrorPage(String msg) {
        statusLayoutManager.showContent();
        contentContainer.setVisibility(View.GONE);
        emptyPage.openErrorPage();
        if (adapter != null) {
            invoiceActionBar.setVisibility(View.GONE);
            adapter.refresh(null);
        }
    }

    @Override
    public void displayNoMoreTip() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // FactorBuffer is static state on the presenter class, so it would outlive this activity;
        // it is cleared here so the next instance starts without the old factors.
        InvoiceCoursesPresenter.FactorBuffer.clear();
    }
}
