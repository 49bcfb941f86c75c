/*
 * Collects a rating in a dialog: a star rating, one tag picked from a grid of eight fixed labels,
 * and up to 100 characters of text. The confirm button sends these three values, with the id and
 * type given at construction, to CustomerPresenterImpl.comment. Listeners on the star view, the
 * grid and the text field write into the rating field, the adapter's selection and the counter
 * label. check() reads those same values before any request goes out. This code calls dismiss only
 * from the callback's commentSuc, so a failed request leaves the dialog open with its input
 * intact.
 */
package com.ralsaza.adoor.thefirstdoor.pop;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.flyco.dialog.widget.base.BaseDialog;
import com.ralsaza.adoor.thefirstdoor.R;
import com.ralsaza.adoor.thefirstdoor.activity.base.ActivityAssistMethods;
import com.ralsaza.adoor.thefirstdoor.adpter.CommentAdapter;
import com.ralsaza.adoor.thefirstdoor.netcallback.CustomerCallback;
import com.ralsaza.adoor.thefirstdoor.netcallback.impl.CustomerCallbackImpl;
import com.ralsaza.adoor.thefirstdoor.presenter.CustomerPresenter;
import com.ralsaza.adoor.thefirstdoor.presenter.impl.CustomerPresenterImpl;
import com.ralsaza.adoor.thefirstdoor.utils.ToastMessage;
import com.ralsaza.adoor.thefirstdoor.view.MaxTextLengthFilter;

import java.util.Arrays;

public class CommentPop extends BaseDialog<CommentPop> {

    private ActivityAssistMethods methods;
    private String id;
    private String type;
    /**
     * Labels the grid shows, in order; a tapped position passed to setPos refers to an index in
     * this list.
     */
    private String[] data = {"魅力十足", "诙谐幽默", "订单有效", "房源真实", "回复及时", "精通政策", "建议中肯", "讲解专业"};
    private CommentAdapter adapter;
    private EditText contentEt;
    /**
     * Kept as a float but set from an int rate and cast back to int on submit; 0 means no star has
     * been chosen yet, and check() then fails.
     */
    private float rating;
    private TextView mContentCum;

    public CommentPop(ActivityAssistMethods methods,
            final String id, String type) {
        super(methods.getContext());
        this.methods = methods;
        this.id = id;
        this.type = type;
    }

    @Override public View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_comment, null);
        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        adapter = new CommentAdapter(getContext(), Arrays.asList(data));
        gridView.setAdapter(adapter);
        StarRatingView mStarRating = (StarRatingView) view.findViewById(R.id.customer_ratingbars);
        contentEt = (EditText) view.findViewById(R.id.content_et);
        mContentCum = (TextView) view.findViewById(R.id.content_num);
        // The limit of 100 passed here is the same figure the counter label shows after the slash.
        contentEt.setFilters(
            new InputFilter[]{ new MaxTextLengthFilter(getContext(), 100) });

        mStarRating.setOnRateChangeListener(new StarRatingView.OnRateChangeListener() {
            @Override public void onRateChange(int rate) {
                // Last rate reported by the star view; it stays 0 until the user picks one.
                rating = rate;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection lives in the adapter, and both check() and the submit read it back
                // through getValueStr.
                adapter.setPos(position);
            }
        });
        view.findViewById(R.id.ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (check()) {
                    // This local shadows the field; for example, a 4-star pick stored as 4.0f is
                    // sent as "4".
                    int rating = (int) CommentPop.this.rating;
                    // A new presenter is built on each tap and bound to the shared callback field,
                    // so a success dismisses this dialog; repeated taps each send their own
                    // request.
                    CustomerPresenter impl = new CustomerPresenterImpl(methods, callback);
                    impl.comment(id, type, contentEt.getText().toString(), adapter.getValueStr(),
                            String.valueOf(rating));
                } else {
                    ToastMessage.showToast(mContext, "请填写完整");
                }
            }
        });
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the callback's counts; for example, 37
                // characters shows "37/100".
                int length = contentEt.getText().toString().length();
                mContentCum.setText(length + "/100");
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });


        return view;
    }


    /**
     * All three inputs are required: a nonzero rating, non-empty text and a non-empty tag string
     * from the adapter. If any one is missing, the submit handler shows a toast instead of
     * sending.
     */
    private boolean check() {
        if (rating != 0
                && !TextUtils.isEmpty(contentEt.getText().toString())
                && !TextUtils.isEmpty(adapter.getValueStr())) {
            return true;
        } else {
            return false;
        }
    }

    @Override public void setUiBeforShow() {

    }

    /**
     * This field initializer runs before the constructor body, and the submit handler is wired
     * only in onCreateView, so the callback exists before any tap uses it. It keeps the base
     * success handling through super and then closes the dialog.
     */
    CustomerCallback callback = new CustomerCallbackImpl() {
        @Override public void commentSuc() {
            super.commentSuc();
            dismiss();
        }
    };


}
