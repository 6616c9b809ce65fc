// Stand-in for MaterialSearchView (com.miguelcatalan.materialsearchview), which is not served: a
// FrameLayout holding the search EditText (id searchTextView from the app's resources), hidden until
// shown. Typing reports onQueryTextChange, the IME action or Enter reports onQueryTextSubmit. The
// show/close listener is called SearchViewListener, b and b_2 by the files; a = shown, b = closed.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialSearchView extends FrameLayout {
    private final EditText searchText;
    private OnQueryTextListener queryTextListener;
    private SearchViewListener searchViewListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        int id = getResources().getIdentifier("searchTextView", "id", context.getPackageName());
        if (id != 0) {
            searchText.setId(id);
        }
        addView(searchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(View.GONE);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return queryTextListener != null && queryTextListener.onQueryTextSubmit(searchText.getText().toString());
            }
        });
    }

    public CharSequence getHint() {
        return searchText.getHint();
    }

    public void setHint(CharSequence hint) {
        searchText.setHint(hint);
    }

    /** The menu item opens the search view when tapped. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                b(true);
                return true;
            }
        });
    }

    /** showSearch(animate) */
    public void b(boolean animate) {
        // The animate flag is ignored, so the view just becomes visible; the library's showSearch
        // reveals it with an animation when that flag is true.
        setVisibility(View.VISIBLE);
        searchText.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.a();
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.queryTextListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        this.searchViewListener = listener;
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface SearchViewListener {
        /** shown */
        void a();

        /** closed */
        void b();
    }

    public interface b extends SearchViewListener {
    }

    public interface b_2 extends SearchViewListener {
    }
}
