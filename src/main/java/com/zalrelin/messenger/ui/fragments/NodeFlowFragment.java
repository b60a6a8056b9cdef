/*
 * Runs a multi-step flow as pages in a ViewPager, where each step is a NodeFlow found from a root
 * node by an array of path indices. Child pages (NodeFlowPageFragment) reach this fragment through
 * getParentFragment to read and write a shared flowParams bundle and to ask for navigation. When
 * the parent is not a NodeFlowFragment, those calls do nothing or return null. navigateToNode
 * looks up the node, attaches the current flowParams, and posts goToNode, which trims pages after
 * the current one and posts again to add the new page and select it. The transitioning flag blocks
 * further page adds until the pager's scroll goes idle, and flowParams is saved in instance state
 * and restored before createRootNode runs.
 */
package com.zalrelin.messenger.ui.fragments;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalrelin.messenger.ui.helper.NodeFlow;
import com.zalrelin.messenger.utils.FlowNode;
import com.zalrelin.messenger.utils.FragmentPagerAdapterBase;
import com.zalrelin.messenger.utils.NodeFlowAddress;

import java.util.Arrays;

public abstract class NodeFlowFragment extends ViewPagerFragment {
    private NodeFlow currentNode;
    /**
     * Shared by all pages of the flow; each page reaches this same Bundle instance through
     * getFlowParams.
     */
    private Bundle flowParams = new Bundle();
    private boolean transitioning;

    /**
     * Page arguments that also carry the node key and the node address. Both are mirrored into the
     * arguments bundle under "node_key" and "node_address" so the page fragment can read them.
     */
    public static class NodeFlowArgs extends PageItem {
        public static final Parcelable.Creator<NodeFlowArgs> CREATOR = new Parcelable.Creator<NodeFlowArgs>() {
            @Override
            public NodeFlowArgs createFromParcel(Parcel source) {
                return new NodeFlowArgs(source);
            }

            @Override
            public NodeFlowArgs[] newArray(int size) {
                return new NodeFlowArgs[size];
            }
        };
        private final String nodeKey;
        private int[] nodeAddress;

        public NodeFlowArgs(String nodeKey2, FlowNode node, Bundle arguments) {
            super(node, arguments);
            // An existing "node_key" in the bundle is kept, while the field always takes the
            // passed key, so the two can differ.
            if (!arguments.containsKey("node_key")) {
                arguments.putString("node_key", nodeKey2);
            }
            this.nodeKey = nodeKey2;
        }

        public String getNodeKey() {
            return this.nodeKey;
        }

        public void setNodeAddress(int[] nodeAddress2) {
            this.nodeAddress = nodeAddress2;
            this.arguments.putIntArray("node_address", nodeAddress2);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written after the superclass data, in the same order the Parcel constructor
         * reads them back; changing one order without the other breaks unparcelling. writeIntArray
         * also accepts a null address, and createIntArray returns null for it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.nodeKey);
            dest.writeIntArray(this.nodeAddress);
        }

        protected NodeFlowArgs(Parcel in) {
            super(in);
            this.nodeKey = in.readString();
            this.nodeAddress = in.createIntArray();
        }
    }

    public static class NodeFlowPageFragment extends PageFragment {
        private int[] nodeAddress;

        @Override
        public int getTrackingMode() {
            return 1;
        }

        /**
         * Refreshes the node address from the arguments, where setNodeAddress stored it.
         */
        @Override
        public void onArgumentsChanged() {
            super.onArgumentsChanged();
            this.arguments.getString("node_key");
            this.nodeAddress = this.arguments.getIntArray("node_address");
        }

        protected void mergeFlowParams(Bundle flowParams) {
            getFlowParams().putAll(flowParams);
        }

        /**
         * Writes to the parent's shared bundle, so later pages see the value through getFlowParam.
         * With any other kind of parent, the value is dropped.
         */
        protected void putFlowParam(String paramKey, String paramValue) {
            Fragment parent = getParentFragment();
            if (parent instanceof NodeFlowFragment) {
                ((NodeFlowFragment) parent).getFlowParams().putString(paramKey, paramValue);
            }
        }

        protected String getFlowParam(String paramKey) {
            Fragment parent = getParentFragment();
            if (parent instanceof NodeFlowFragment) {
                return ((NodeFlowFragment) parent).getFlowParams().getString(paramKey);
            }
            return null;
        }

        public Bundle getFlowParams() {
            Fragment parent = getParentFragment();
            if (parent instanceof NodeFlowFragment) {
                return ((NodeFlowFragment) parent).getFlowParams();
            }
            return null;
        }

        protected void removeFlowParam(String paramKey) {
            Fragment parent = getParentFragment();
            if (parent instanceof NodeFlowFragment) {
                ((NodeFlowFragment) parent).getFlowParams().remove(paramKey);
            }
        }

        public void navigateToNodeAddress() {
            Fragment parent = getParentFragment();
            if (parent instanceof NodeFlowFragment) {
                ((NodeFlowFragment) parent).navigateTo(this.nodeAddress);
            }
        }

        /**
         * Returns true whenever the parent is a NodeFlowFragment, regardless of whether
         * navigateToNode found the node.
         */
        public boolean navigateToSavedNode() {
            Fragment parent = getParentFragment();
            if (parent instanceof NodeFlowFragment) {
                ((NodeFlowFragment) parent).navigateToNode(this.nodeAddress);
                return true;
            }
            return false;
        }

        /**
         * goNext pauses and goPrevious stops the parent's tracking, while notifyFlowChanged starts
         * it; none of the three changes pages.
         */
        public void goNext() {
            Fragment parent = getParentFragment();
            if (parent instanceof NodeFlowFragment) {
                ((NodeFlowFragment) parent).pauseTracking();
            }
        }

        public void goPrevious() {
            Fragment parent = getParentFragment();
            if (parent instanceof NodeFlowFragment) {
                ((NodeFlowFragment) parent).stopTracking();
            }
        }

        public void notifyFlowChanged() {
            Fragment parent = getParentFragment();
            if (parent instanceof NodeFlowFragment) {
                ((NodeFlowFragment) parent).startTracking();
            }
        }
    }

    /**
     * Uses flowKey both as the flow key and as the root node key, passes rootNodeKey as the node
     * path, and supplies a fresh empty Bundle.
     */
    public static NodeFlowArgs createArgs(String flowKey, String rootNodeKey) {
        return createArgsWithBundle(flowKey, flowKey, rootNodeKey, new Bundle());
    }

    public static NodeFlowArgs createArgsWithBundle(String flowKey, String rootNodeKey, String nodePath, Bundle bundle) {
        return new NodeFlowArgs(rootNodeKey, new NodeFlowAddress(flowKey, nodePath), bundle);
    }

    /**
     * Pages after the current one are removed before the transitioning check, so even a refused
     * call trims them. For example, with pages 0 to 3 at item 1, pages 3 and 2 go and the new node
     * becomes page 2. The flag is set only when pages remain, so adding the first page to an empty
     * pager never blocks the next call. The add is posted to the pager's queue and then selects
     * the last page; if adding throws, it still tries to select the last page and logs both
     * errors.
     */
    private boolean goToNode(NodeFlow nextNode, ViewPager pager) {
        NodeFlow nodeFlow = nextNode;
        if (nodeFlow == null) {
            timber.log.Timber.e("nextNode = null");
            return false;
        }
        final FlowNode flowNode = nextNode.getFlowNode();
        int currentItem = pager.getCurrentItem();
        FragmentPagerAdapterBase adapter = getPagerAdapter();
        // Drop every page after the current one before the next node is added
        for (int i = adapter.getCount() - 1; i > currentItem; i--) {
            adapter.removePage(i);
        }
        if (this.transitioning) {
            return false;
        }
        boolean z = false;
        if (adapter.getCount() > 0) {
            z = true;
        }
        this.transitioning = z;
        pager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    NodeFlowFragment.this.getPagerAdapter().addPage(flowNode);
                    NodeFlowFragment nodeFlowFragment = NodeFlowFragment.this;
                    nodeFlowFragment.setCurrentPage(nodeFlowFragment.getPagerAdapter().getCount() - 1);
                } catch (Exception e) {
                    try {
                        NodeFlowFragment nodeFlowFragment2 = NodeFlowFragment.this;
                        nodeFlowFragment2.setCurrentPage(nodeFlowFragment2.getPagerAdapter().getCount() - 1);
                    } catch (Exception e2) {
                        timber.log.Timber.e(e2, "<<<");
                    }
                    timber.log.Timber.e(e, "<<<");
                }
            }
        });
        return true;
    }

    /**
     * Resolves the path from the root node and gives the found node the current flowParams through
     * withParams.
     */
    private NodeFlow findNode(int[] pathIndices) {
        NodeFlow nextNode = NodeFlow.find(this.currentNode, pathIndices);
        if (nextNode == null) {
            timber.log.Timber.e("currentNode = null, looking for:" + Arrays.toString(pathIndices));
            return null;
        }
        return nextNode.withParams(this.flowParams);
    }

    protected abstract NodeFlow createRootNode();

    /**
     * Inside another NodeFlowFragment, this flow hands control back: its params are merged into
     * the parent's, and the parent navigates to this fragment's own "node_address" argument,
     * ignoring the given address. At the top level, a missing pager or a failed lookup finishes
     * the activity.
     */
    public void navigateTo(int[] nodeAddress) {
        if (getParentFragment() instanceof NodeFlowFragment) {
            NodeFlowFragment parentFlowFragment = (NodeFlowFragment) getParentFragment();
            parentFlowFragment.getFlowParams().putAll(getFlowParams());
            parentFlowFragment.navigateToNode(getArguments().getIntArray("node_address"));
            return;
        }
        if (!navigateToNode(nodeAddress)) {
            getActivity().finish();
        }
    }

    public Bundle getFlowParams() {
        return this.flowParams;
    }

    /**
     * Params are restored before super.onCreate and before createRootNode, so the restored values
     * are already in the bundle when the root node is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle("flowParams");
            if (bundle != null) {
                this.flowParams.putAll(bundle);
            }
        }
        super.onCreate(savedInstanceState);
        this.currentNode = createRootNode();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("flowParams", this.flowParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Clearing the flag here is what lets the next
                // goToNode add a page.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    NodeFlowFragment.this.transitioning = false;
                }
            }
        });
    }

    public NodeFlow getCurrentNode() {
        return this.currentNode;
    }

    /**
     * Returns false when there is no pager or no matching node. True only means goToNode was
     * posted, and that call may still refuse to add a page while transitioning. Because both this
     * method and goToNode post, the new page appears only after two posted runs on the UI thread.
     */
    public boolean navigateToNode(int[] nodeAddress) {
        final ViewPager pager = getViewPager();
        if (pager == null) {
            return false;
        }
        final NodeFlow nextNode = findNode(nodeAddress);
        if (nextNode == null) {
            return false;
        }
        pager.post(new Runnable() {
            @Override
            public void run() {
                NodeFlowFragment.this.goToNode(nextNode, pager);
            }
        });
        return true;
    }
}
