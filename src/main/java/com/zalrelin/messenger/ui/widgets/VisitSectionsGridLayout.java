/*
 * Shows one inflated section item per VisitOverviewScreen.Section, numbered from 1, with dashed
 * dividers between neighbouring cells of a row. bindSections and updateFilledStates rebuild the
 * children only when their count differs from the list size. Both then fetch each child's
 * SectionItemBinding and bind it by index, so list order must match child order. bindSections sets
 * name, enabled state, click handler and the previous filled state without animation.
 * updateFilledStates shows the current filled state, animating only when the previous state was
 * known and differs.
 */
package com.zalrelin.messenger.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.f_2;
import androidx.gridlayout.widget.GridLayout;

import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.communication.local.wire.VisitOverviewScreen;
import com.zalrelin.messenger.databinding.SectionItemBinding;
import com.zalrelin.messenger.utils.DimensionUtils;

import java.util.List;

public class VisitSectionsGridLayout extends GridLayout {

    public interface SectionClickListener {
        void onSectionClick(VisitOverviewScreen.Section section);
    }

    /**
     * Configured once in setupGrid and given new bounds for each cell pair in dispatchDraw.
     */
    private DividerDrawable dividerDrawable;
    /**
     * May be null, in which case clicks on sections do nothing.
     */
    private SectionClickListener sectionClickListener;

    public VisitSectionsGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupGrid();
    }

    private void bindSection(final VisitOverviewScreen.Section section, SectionItemBinding sectionItemBinding, int position) {
        OverviewSectionButton overviewSectionButton = sectionItemBinding.sectionButton;
        sectionItemBinding.sectionName.setText(section.name);

        // Only ENABLED counts; any other state both deactivates and disables the item root.
        boolean isEnabled = section.current_enabled_state == VisitOverviewScreen.Section.EnabledState.ENABLED;
        sectionItemBinding.getRoot().setActivated(isEnabled);
        sectionItemBinding.getRoot().setEnabled(isEnabled);

        // Shows the previous state without animation so a later updateFilledStates can animate to
        // the current one.
        bindFilledState(position, overviewSectionButton, section.prev_filled_state, false);

        // The listener captures the section from this bind; binding again replaces it.
        sectionItemBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sectionClickListener != null) {
                    sectionClickListener.onSectionClick(section);
                }
            }
        });

    }

    private void bindFilledState(int position, OverviewSectionButton overviewSectionButton, VisitOverviewScreen.Section.FilledState filledState, boolean animate) {
        boolean isFilled = filledState == VisitOverviewScreen.Section.FilledState.FILLED;
        // The number is set on every bind; both callers pass the list index plus 1.
        overviewSectionButton.setNumber(position);
        if (isFilled) {
            overviewSectionButton.showFilled(animate);
        } else {
            overviewSectionButton.showEmpty(animate);
        }
    }

    private void setupGrid() {
        setUseDefaultMargins(true);

        dividerDrawable = new DividerDrawable();
        dividerDrawable.setColor(androidx.core.content.ContextCompat.getColor(MessengerApplication.getInstance(), R.color.white_alpha_50));
        // Dashes of 8 dp with 4 dp gaps.
        dividerDrawable.setDashLength(DimensionUtils.dpToPx(8));
        dividerDrawable.setDashGap(DimensionUtils.dpToPx(4));
        dividerDrawable.setDashed(true);
    }

    private void setSections(List<VisitOverviewScreen.Section> sections) {
        // setSections only inflates and adds items; their content comes from the caller's loop
        // afterwards.
        removeAllViews();

        final int sectionCount = sections.size();
        // One section gets one column, two get two, and any other count gets three; an empty list
        // adds nothing.
        switch (sectionCount) {
            case 1: {
                setColumnCount(1);
                // The lone item is added with explicit row and column specs instead of default
                // placement.
                Spec rowSpec = GridLayout.F(0);
                Spec columnSpec = GridLayout.L(0, GridLayout.E);
                // Inflated without attaching, so the following addView supplies the layout params.
                SectionItemBinding sectionItemBinding = SectionItemBinding.inflate(LayoutInflater.from(getContext()), this, false);
                View rootView = sectionItemBinding.getRoot();
                addView(rootView, new LayoutParams(rowSpec, columnSpec));
                break;
            }
            case 2: {
                setColumnCount(2);
                for (int i = 0; i < sectionCount; i++) {
                    SectionItemBinding sectionItemBinding = SectionItemBinding.inflate(LayoutInflater.from(getContext()), this, false);
                    View sectionRoot = sectionItemBinding.getRoot();
                    addView(sectionRoot);
                    // With two sections this matches only i = 1, the second item, whose params get
                    // Gravity.END passed to d.
                    if (i % 3 == 1) {
                        ((LayoutParams) sectionRoot.getLayoutParams()).d(Gravity.END);
                    }
                }
                break;
            }
            default: {
                setColumnCount(3);
                for (int i = 0; i < sectionCount; i++) {
                    SectionItemBinding sectionItemBinding = SectionItemBinding.inflate(LayoutInflater.from(getContext()), this, false);
                    View sectionRoot = sectionItemBinding.getRoot();
                    addView(sectionRoot);
                    // Matches the middle column of each three-wide row: i = 1, 4, 7 and so on.
                    if (i % 3 == 1) {
                        ((LayoutParams) sectionRoot.getLayoutParams()).d(Gravity.CENTER_HORIZONTAL);
                    }
                }
                break;
            }
        }
    }

    public void updateFilledStates(List<VisitOverviewScreen.Section> sections) {
        // A count mismatch rebuilds the grid; an equal count reuses the existing views and
        // bindings.
        if (getChildCount() != sections.size()) {
            setSections(sections);
        }
        for (int i = 0; i < sections.size(); i++) {
            VisitOverviewScreen.Section section = sections.get(i);
            VisitOverviewScreen.Section.FilledState newState = section.current_filled_state;
            VisitOverviewScreen.Section.FilledState prevState = section.prev_filled_state;
            // Example: a previous FILLED with a different current state animates, while UNDEFINED
            // or an unchanged state switches instantly.
            boolean animate = prevState != VisitOverviewScreen.Section.FilledState.FILLED_STATE_UNDEFINED && prevState != newState;
            // The binding comes from the child at the same index, which setSections created for
            // the same position.
            SectionItemBinding sectionItemBinding = f_2.a(getChildAt(i));
            bindFilledState(i + 1, sectionItemBinding.sectionButton, newState, animate);
        }
    }

    public void bindSections(List<VisitOverviewScreen.Section> sections) {
        if (getChildCount() != sections.size()) {
            setSections(sections);
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            SectionItemBinding sectionItemBinding = f_2.a(view);
            // Safe to index because the rebuild above makes the child count equal the list size.
            VisitOverviewScreen.Section section = sections.get(i);
            bindSection(section, sectionItemBinding, i + 1);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // Children are treated as filling rows in order, one per cell; with 3 columns, child 4 is
        // row 1, column 1.
        int columnCount = getColumnCount();
        int rowCount = getRowCount();
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            View prev = null;
            for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                // getChildAt returns null past the last child, so a short last row simply stops.
                View child = getChildAt(rowIndex * columnCount + columnIndex);
                if (child != null) {
                    if (prev != null) {
                        // Draw a divider between neighbouring cells of the same row
                        int l = prev.getRight();
                        int r = child.getLeft();
                        // The divider sits 20 dp below the cell's top, spans the gap from the
                        // previous cell's right edge to this cell's left edge, and is twice
                        // getHalfHeight tall.
                        int y = (int) (child.getTop() + DimensionUtils.dpToPx(20));
                        int h = (int) dividerDrawable.getHalfHeight();
                        dividerDrawable.setBounds(l, y - h, r, y + h);
                        dividerDrawable.draw(canvas);
                    }
                    prev = child;
                }
            }
        }
    }

    public void setSectionClickListener(SectionClickListener sectionClickListener) {
        this.sectionClickListener = sectionClickListener;
    }
}
