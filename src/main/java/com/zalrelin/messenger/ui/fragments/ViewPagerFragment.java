/*
 * Hosts a ViewPager whose pages are child fragments built from PageItem entries by PagesAdapter,
 * and routes back navigation through those pages. A LayoutHelper created with false is attached to
 * the root, pager and toolbar when the view exists, and released when the view is destroyed; the
 * start, pause and stop tracking calls are forwarded to it. A back press goes first to the current
 * page if that page is a DialogResultListener, and otherwise moves the pager back one page.
 * PageFragment sends its toolbar up button through the same path. Pages get their arguments when
 * instantiated and again each time the adapter reattaches them.
 */
package com.zalrelin.messenger.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.zalrelin.messenger.R;
import app.binding.FragmentViewPagerBinding;
import com.zalrelin.messenger.ui.BaseActivity.DialogResultListener;
import com.zalrelin.messenger.ui.helper.LayoutHelper;
import com.zalrelin.messenger.utils.FlowNode;
import com.zalrelin.messenger.utils.FragmentPagerAdapterBase;

import java.util.ArrayList;

import timber.log.Timber;

public class ViewPagerFragment extends NetworkFragment implements ViewPager.OnPageChangeListener, DialogResultListener {
    private FragmentViewPagerBinding binding;

    /**
     * Created once per fragment and kept across view recreation; only attach and release follow
     * the view lifecycle.
     */
    private LayoutHelper pageTracker = new LayoutHelper(false);
    private PagesAdapter pagerAdapter;

    /**
     * Returns false on page 0, so callers can fall back to the activity's own back handling.
     */
    private boolean goToPreviousPage() {
        final int newPage = binding.viewPager.getCurrentItem() - 1;
        if (newPage >= 0) {
            binding.viewPager.setCurrentItem(newPage);
            return true;
        } else return false;
    }

    public void pauseTracking() {
        if (pageTracker == null) return;
        pageTracker.pauseTracking();
    }

    public void stopTracking() {
        if (pageTracker == null) return;
        pageTracker.stopTracking();
    }

    public PagesAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public ViewPager getViewPager() {
        // Returns null between onDestroyView and the next onCreateView.
        return binding == null ? null : binding.viewPager;
    }

    public void startTracking() {
        if (pageTracker == null) return;
        pageTracker.startTracking();
    }

    /**
     * Replaces the adapter made in onCreate with a new empty one over the child fragment manager.
     * The view must exist, because binding is dereferenced.
     */
    public void initAdapter() {
        pagerAdapter = new PagesAdapter(getContext(), getChildFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
    }

    public void setCurrentPage(int page) {
        // Posting delays the change until the pager's queue runs. The binding check skips it if
        // the view was destroyed in the meantime, and the move is smooth-scrolled.
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (binding == null) return;
                binding.viewPager.setCurrentItem(page, true);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, not in onCreateView, so the same adapter outlives view recreation and is set
        // on each new pager in onViewCreated.
        pagerAdapter = new PagesAdapter(getContext(), getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentViewPagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Release pairs with the attach in onViewCreated and runs before the binding is cleared.
        pageTracker.release();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.setAdapter(pagerAdapter);

        pageTracker.attach(binding.getRoot(), binding.viewPager, binding.toolbar);
    }

    @Override
    public boolean onBackPressed() {
        // The current page handles back first if it can; if it declines, the pager steps back one
        // page. The result is false only when neither acts, on page 0.
        Fragment currFragment = pagerAdapter.getCurrentFragment();
        if (currFragment instanceof DialogResultListener) {
            return ( (DialogResultListener) currFragment ).onBackPressed()
                    || goToPreviousPage();
        } else return goToPreviousPage();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Starts with an empty item list. Detaching keeps a page managed by the FragmentManager, and
     * reattaching pushes the PageItem's arguments into a PageFragment again, so a reused page sees
     * its item's current bundle.
     */
    public static class PagesAdapter extends FragmentPagerAdapterBase {
        private final Context context;

        public PagesAdapter(Context context, FragmentManager manager) {
            super(manager, new ArrayList<>(), new FragmentPagerAdapterBase.PagerCallbacks() {
                @Override
                public void detachFragment(Fragment fragment, FragmentTransaction transaction) {
                    transaction.detach(fragment);
                }

                @Override
                public void attachFragment(Fragment fragment, FragmentTransaction transaction, FlowNode item) {
                    transaction.attach(fragment);

                    if (!(fragment instanceof PageFragment)) return;
                    if (!(item instanceof PageItem)) return;
                    ( (PageFragment) fragment ).applyArguments(( (PageItem) item ).arguments);
                }
            });
            this.context = context;
        }

        @Override
        protected Fragment createFragment(FlowNode item) {
            // Every item must be a PageItem or this cast throws. The fragment is instantiated by
            // class name with the item's arguments as its initial arguments.
            final PageItem pageItem = (PageItem) item;
            return Fragment.instantiate(context, item.getFragmentClassName(), pageItem.arguments);
        }
    }

    /**
     * Wraps another FlowNode together with a Bundle of page arguments, and takes its title and
     * fragment class name from the wrapped node. It is parcelled as the wrapped node followed by
     * the bundle, and the Parcel constructor reads them back in that same order.
     */
    public static class PageItem implements FlowNode {

        public final static Parcelable.Creator<PageItem> CREATOR = new Parcelable.Creator<PageItem>() {
            @Override
            public PageItem createFromParcel(Parcel source) {
                return new PageItem(source);
            }

            @Override
            public PageItem[] newArray(int size) {
                return new PageItem[size];
            }
        };

        protected final FlowNode page;

        protected final Bundle arguments;

        public PageItem(FlowNode page, Bundle arguments) {
            this.page = page;
            this.arguments = arguments;
        }

        @Override
        public String getTitle() {
            return page.getTitle();
        }

        @Override
        public String getFragmentClassName() {
            return page.getFragmentClassName();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(page, flags);
            dest.writeBundle(arguments);
        }

        protected PageItem(Parcel in) {
            this.page = (FlowNode) in.readParcelable(FlowNode.class.getClassLoader());
            this.arguments = in.readBundle(getClass().getClassLoader());
        }
    }


    public static class PageFragment extends NetworkFragment {

        /**
         * Holds the latest arguments: from getArguments in onCreate, later replaced by
         * applyArguments when the adapter reattaches the page.
         */
        protected Bundle arguments;

        /**
         * toolbar must already be set by the base class, or an error is logged and nothing
         * changes. Hiding clears the listener and the icon together.
         */
        protected void setNavigationButton(boolean visible, int iconId, View.OnClickListener onClick) {
            if (toolbar != null) {
                if (visible) {
                    toolbar.setNavigationIcon(iconId);
                    toolbar.setNavigationOnClickListener(onClick);
                } else {
                    toolbar.setNavigationOnClickListener(null);
                    toolbar.setNavigationIcon(null);
                }
            } else {
                Timber.e("[ERR] make sure that you call setSupportActionBar(toolbar) or adjustShadow(toolbar) before calling this method");
            }
        }

        public void applyArguments(Bundle arguments) {
            this.arguments = arguments;
            onArgumentsChanged();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Arguments are stored before super.onCreate runs, and onArgumentsChanged is called
            // after it, so the hook always sees a bundle.
            this.arguments = getArguments();
            super.onCreate(savedInstanceState);
            onArgumentsChanged();
        }

        /**
         * Hook for subclasses, called at the end of onCreate and after every applyArguments.
         */
        public void onArgumentsChanged() {
        }

        @Override
        protected void setToolbarDisplayHomeAsUpEnabled(boolean enabled) {
            setToolbarDisplayHomeAsUpEnabled(enabled, R.drawable.ic_action_navigation_arrow_back_nux);
        }

        @Override
        protected void setToolbarDisplayHomeAsUpEnabled(boolean enabled, int iconId) {
            // The up button first asks the parent ViewPagerFragment to go back a page. It falls
            // back to the activity's back handling when the parent declines, as on page 0, or when
            // there is no pager parent.
            setNavigationButton(enabled, iconId, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Fragment parentFragment = getParentFragment();
                    if (parentFragment instanceof ViewPagerFragment) {
                        if (!( (ViewPagerFragment) parentFragment ).onBackPressed())
                            getActivity().onBackPressed();
                    } else getActivity().onBackPressed();
                }
            });
        }

        @Override
        public int getTrackingMode() {
            return 1;
        }

        @Override
        public boolean isAutoTrackingEnabled() {
            return true;
        }
    }
}
