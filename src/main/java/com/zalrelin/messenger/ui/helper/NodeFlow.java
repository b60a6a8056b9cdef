package com.zalrelin.messenger.ui.helper;

import android.os.Bundle;

import com.zalrelin.messenger.ui.fragments.NodeFlowFragment;
import com.zalrelin.messenger.utils.FlowNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A flow of pages as a tree. Each node holds one page (the root holds none) and its children are
 * the pages that may follow it, each behind an optional condition; the first child whose
 * condition holds for the flow's params is the next page, and a node with no such child ends the
 * flow. A node's address is the path of child indices from the root.
 */
public class NodeFlow {

    public interface FlowPredicate {
        boolean test(Bundle params);
    }

    /**
     * The condition a child sits behind.
     */
    public static class FlowCondition {
        private final FlowPredicate predicate;

        public FlowCondition(FlowPredicate predicate) {
            this.predicate = predicate;
        }

        public boolean test(Bundle params) {
            return predicate.test(params);
        }
    }

    private final FlowNode flowNode;
    private final int[] address;
    private final List<NodeFlow> children = new ArrayList<>();
    private final List<FlowCondition> conditions = new ArrayList<>();

    private NodeFlow(FlowNode flowNode, int[] address) {
        this.flowNode = flowNode;
        this.address = address;
        // A page of a NodeFlowFragment learns its own address through its arguments.
        if (flowNode instanceof NodeFlowFragment.NodeFlowArgs) {
            ((NodeFlowFragment.NodeFlowArgs) flowNode).setNodeAddress(address);
        }
    }

    public static FlowBuilder builder() {
        return new FlowBuilder();
    }

    /**
     * The node at the address, walking from root; null when root is null or the address leads
     * nowhere.
     */
    public static NodeFlow find(NodeFlow root, int[] address) {
        if (root == null || address == null) return null;
        NodeFlow node = root;
        for (int index : address) {
            if (index < 0 || index >= node.children.size()) return null;
            node = node.children.get(index);
        }
        return node;
    }

    /**
     * The node this one leads to when the children's conditions are tested against params, or
     * null where the flow ends here.
     */
    public NodeFlow withParams(Bundle params) {
        for (int i = 0; i < children.size(); i++) {
            FlowCondition condition = conditions.get(i);
            if (condition == null || condition.test(params)) return children.get(i);
        }
        return null;
    }

    public FlowNode getFlowNode() {
        return flowNode;
    }

    public int[] getAddress() {
        return address;
    }

    private NodeFlow addChild(FlowNode page, FlowCondition condition) {
        int[] childAddress = Arrays.copyOf(address, address.length + 1);
        childAddress[address.length] = children.size();
        NodeFlow child = new NodeFlow(page, childAddress);
        children.add(child);
        conditions.add(condition);
        return child;
    }

    /**
     * Builds the tree: then() adds a page under the current node and makes it current, endIf()
     * steps back to its parent. ifPredicate/elseIfPredicate set the condition the following
     * children of the current node sit behind (an else-if holds only where no earlier condition
     * of its chain does), and stop() ends the chain, so later children follow unconditionally.
     */
    public static class FlowBuilder {

        public interface FlowBuilderAction {
            FlowBuilder apply(FlowBuilder flowBuilder);
        }

        private static class Level {
            final NodeFlow node;
            FlowCondition condition;
            final List<FlowCondition> chain = new ArrayList<>();

            Level(NodeFlow node) {
                this.node = node;
            }
        }

        private final NodeFlow root = new NodeFlow(null, new int[0]);
        private final ArrayDeque<Level> levels = new ArrayDeque<>();

        FlowBuilder() {
            levels.push(new Level(root));
        }

        public FlowBuilder startIf(FlowPredicate predicate) {
            return ifPredicate(predicate);
        }

        public FlowBuilder ifPredicate(FlowPredicate predicate) {
            return ifCondition(new FlowCondition(predicate));
        }

        public FlowBuilder elseIfPredicate(FlowPredicate predicate) {
            return elseIfCondition(new FlowCondition(predicate));
        }

        public FlowBuilder ifCondition(FlowCondition condition) {
            Level level = levels.peek();
            level.chain.clear();
            level.chain.add(condition);
            level.condition = condition;
            return this;
        }

        public FlowBuilder elseIfCondition(final FlowCondition condition) {
            Level level = levels.peek();
            final List<FlowCondition> earlier = new ArrayList<>(level.chain);
            level.chain.add(condition);
            level.condition = new FlowCondition(new FlowPredicate() {
                @Override
                public boolean test(Bundle params) {
                    for (FlowCondition e : earlier) {
                        if (e.test(params)) return false;
                    }
                    return condition.test(params);
                }
            });
            return this;
        }

        public FlowBuilder stop() {
            Level level = levels.peek();
            level.chain.clear();
            level.condition = null;
            return this;
        }

        public FlowBuilder then(FlowNode page) {
            Level level = levels.peek();
            levels.push(new Level(level.node.addChild(page, level.condition)));
            return this;
        }

        public FlowBuilder endIf() {
            if (levels.size() == 1) throw new IllegalStateException("endIf() without a matching then()");
            levels.pop();
            return this;
        }

        public FlowBuilder branch(FlowBuilderAction action) {
            return action.apply(this);
        }

        public NodeFlow build() {
            return root;
        }
    }
}
