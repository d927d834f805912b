/*
 * Builds a cluster for the router from the inherited nodes: it climbs parent links through the
 * source node's NodeInfo to collect every ancestor, keeps the edges whose both ends lie in that
 * set, and passes nodes and edges to router.copy. The grouping flag decides whether the starting
 * nodes themselves are added up front.
 */
package app.path;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class GroupCollector extends RouterBase {
	
	private boolean groupingEnabled = true;
	
	public GroupCollector(GraphElement g) {
		this (g, g.getGraphFactory());
	}

	public GroupCollector(GraphElement g, c.factory.GraphFactory df) {
		this (g, df, (GraphElement) df.createGraph());
	}

	public GroupCollector(GraphElement g, c.factory.GraphFactory df, GraphElement node) {
		super(g, df, node);
	}
	
	public boolean isGroupingEnabled() {
		return groupingEnabled;
	}
	
	public void setGroupingEnabled(boolean isEnabled) {
		groupingEnabled = isEnabled;
	}
	
	/**
	 * Sammelt die nötigen Knoten und Kanten und übergibt
	 * sie dem Router.
	 */
	protected void collectGroups() {
		// With no nodes or no NodeInfo the method returns before router.copy, leaving the router
		// unchanged.
		if(nodes.isEmpty()) return;
		c.o.hierarchy.NodeInfo nInfo = getSourceNode().getNodeInfo();
		if (nInfo == null) return;
		Set targetNodes = new HashSet();
		Set cluster = new HashSet();

		// When grouping is off, a starting node still enters targetNodes if it is the parent of
		// another node in the climb.
		if(isGroupingEnabled())
			targetNodes.addAll(nodes);
		
		Set toDo = new HashSet();
		Set doing = new HashSet();
		toDo.addAll(nodes);
		// Each pass replaces the frontier with the parents of its members; starting from {a} with
		// parents a→b→c, the passes add b, then c, then find nothing and stop, so the loop ends
		// only when parent links run out.
		while(!(toDo.isEmpty())) {
			for(Iterator it=toDo.iterator(); it.hasNext();) {
				doing.add(nInfo.getParent((c.graph.Registry) it.next()));
			}
			// drop null results
			doing.remove(null);
			targetNodes.addAll(doing);
			// swap lists
			toDo.clear();
			// After clear, the swap hands the emptied set to doing, so both sets are reused across
			// passes.
			Set temp = toDo;
			toDo  = doing;
			doing = temp;
		}

		for(Iterator it = targetNodes.iterator(); it.hasNext();) {
			c.graph.Registry n1 = (c.graph.Registry) it.next();
			c.graph.EdgeCursor iter = n1.edges();
			while(iter.ok()) {
				c.graph.Edge n1e = iter.current();
				// Each kept edge is met once from each endpoint, but the set stores it once.
				if(targetNodes.contains( n1e.opposite(n1))) {
					cluster.add(n1e);
				}
				iter.next();
			}
		}
		router.copy(targetNodes, cluster);
	}
}
