/*
 * Orders UI nodes for hit testing. collectNodes walks a tree and gathers accepted nodes into a
 * flat list. At any node flagged MergeDescendants it stops the walk and stores that node's
 * separately ordered subtree in an id-keyed map. mergeNodes does that ordering: it collects a
 * group's nodes, buckets them into rows of vertically overlapping bounds, sorts rows and then each
 * row's nodes with the comparator chosen by layout direction, applies a final sort, and splices
 * each merging node's stored subtree in after it. The two methods recurse into each other once per
 * merging node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class HitTestSorter
{
    public static final DefaultComparator defaultOrder;

    /**
     * Index 0 wraps FORWARD and index 1 wraps BACKWARD, each in two ComparatorAdapter layers.
     * mergeNodes picks index isRtl ^ 1, so left-to-right layouts use index 1 and right-to-left
     * layouts use index 0.
     */
    public static final Comparator[] comparators;

    static
    {
        Comparator[] built = new Comparator[2];
        for (int index = 0; index < 2; index++)
        {
            ComparatorFactory order;
            if (index == 0)
            {
                order = ComparatorFactory.FORWARD;
            }
            else
            {
                order = ComparatorFactory.BACKWARD;
            }

            ComparatorAdapter b = new ComparatorAdapter(order);
            built[index] = new ComparatorAdapter(11, b);
        }
        comparators = built;
        defaultOrder = DefaultComparator.INSTANCE;
    }


    public static final void collectNodes(UiNode node,
                            ArrayList anyNodes,
                            NodeFilter include,
                            NodeFilter traverse,
                            IntKeyMap result)
    {
        NodeConfigHolder coordinator = node.coordinator;
        SemanticsKey key = NodeProperties.MergeDescendants;
        Object b = coordinator.config.get(key);
        // A missing MergeDescendants entry counts as false. When the flag is set, the ||
        // short-circuits, so traverse is not consulted for adding the node.
        boolean m = (Boolean) (b == null ? Boolean.FALSE : b);
        if ((m || (Boolean) traverse.invoke(node)) && (Boolean) include.invoke(node))
        {
            anyNodes.add(node);
        }

        // a merging node keeps its own sorted subtree under its id
        if (m)
        {
            // The merging node's children are ordered on their own and never added to anyNodes
            // directly; mergeNodes of the caller splices them back in by this id.
            result.put(
                    node.id,
                    HitTestSorter.mergeNodes(
                            node,
                            include,
                            traverse,
                            UiNode.childrenFor(7, node)));
            return;
        }

        List children = UiNode.childrenFor(7, node);
        int count = children.size();
        for (int i = 0; i < count; i++)
        {
            HitTestSorter.collectNodes((UiNode) children.get(i), anyNodes, include, traverse, result);
        }
    }


    public static final ArrayList mergeNodes(UiNode node, NodeFilter include, NodeFilter traverse, List group)
    {
        IntKeyMap lookup = EmptyHitTestResult.EMPTY;
        IntKeyMap extra = new IntKeyMap();
        ArrayList nodes = new ArrayList();
        int groupSize = group.size();
        for (int i = 0; i < groupSize; i++)
        {
            HitTestSorter.collectNodes((UiNode) group.get(i), nodes, include, traverse, extra);
        }

        int isRtl = node.layout.layoutDirection == WritingDirection.Rtl ? 1 : 0;

        // group nodes into rows of vertically overlapping bounds
        ArrayList previous = new ArrayList(nodes.size() / 2);
        // The first node always opens a row. Each later node joins the first row, in list order,
        // whose vertical span overlaps its own, with both spans non-empty; otherwise it opens a
        // new row.
        int last = nodes.size() - 1;
        if (last >= 0)
        {
            int h = 0;
            while (true)
            {
                UiNode n = (UiNode) nodes.get(h);
                row:
                {
                    if (h != 0)
                    {
                        float top = n.bounds().top;
                        float bottom = n.bounds().bottom;
                        boolean empty = top >= bottom;
                        int lastRow = previous.size() - 1;
                        if (lastRow >= 0)
                        {
                            int index = 0;
                            while (true)
                            {
                                BoundsRect rect = (BoundsRect) ((CallResultPair) previous.get(index)).component1;
                                float rectTop = rect.top;
                                float rectBottom = rect.bottom;
                                if (!empty &&
                                        !(rectTop >= rectBottom) &&
                                        Math.max(top, rectTop) < Math.min(bottom, rectBottom))
                                {
                                    // The row rect shrinks to the vertical intersection, so later
                                    // nodes must overlap that narrower span. E.g. a row spanning
                                    // 0–100 and a node spanning 50–150 give 50–100; a node
                                    // spanning 10–40 then fails, because max(10,50)=50 is not
                                    // below min(40,100)=40, and it starts a new row. Left is
                                    // clamped to at least 0 and right stays as it was.
                                    BoundsRect merged = new BoundsRect(
                                            Math.max(rect.left, 0f),
                                            Math.max(rect.top, top),
                                            Math.min(rect.right, Float.POSITIVE_INFINITY),
                                            Math.min(rectBottom, bottom));
                                    previous.set(index, new CallResultPair(
                                            merged,
                                            ((CallResultPair) previous.get(index)).component2));
                                    ((List) ((CallResultPair) previous.get(index)).component2).add(n);
                                    break row;
                                }
                                if (index == lastRow)
                                {
                                    break;
                                }
                                ++index;
                            }
                        }
                    }
                    BoundsRect node1 = n.bounds();
                    previous.add(new CallResultPair(node1, UiHelpers.toArrayList(new UiNode[]{n})));
                }
                if (h == last)
                {
                    break;
                }
                ++h;
            }
        }

        // Rows are sorted before their contents, so ordering never moves a node from one row to
        // another.
        ListSorting.sortWith(previous, ComparatorFactory.SORT_BY_START);
        ArrayList ordered = new ArrayList();
        Comparator inner = HitTestSorter.comparators[isRtl ^ 1];
        int size = previous.size();
        for (int i = 0; i < size; i++)
        {
            CallResultPair entry = (CallResultPair) previous.get(i);
            ListSorting.sortWith((List) entry.component2, inner);
            ordered.addAll((Collection) entry.component2);
        }

        ListSorting.sortWith(ordered, new ReversedComparator(1, HitTestSorter.defaultOrder));

        // splice each merging node's own subtree in after it
        int i = 0;
        while (i <= ordered.size() - 1)
        {
            List children = (List) extra.get(((UiNode) ordered.get(i)).id);
            if (children != null)
            {
                // A merging node that traverse rejects is removed and its subtree takes its place;
                // one that traverse accepts stays and its subtree follows it.
                if (!(Boolean) traverse.invoke(ordered.get(i)))
                {
                    ordered.remove(i);
                }
                else
                {
                    ++i;
                }

                ordered.addAll(i, children);
                // Jumping past the inserted children keeps them from being looked up again; their
                // own nested subtrees were already spliced in by the recursive mergeNodes call
                // that built them.
                i += children.size();
                continue;
            }
            ++i;
        }

        return ordered;
    }
}
