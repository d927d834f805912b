/*
 * Base for actions that own a NodeRouter built from graph, factory and node; its accessors forward
 * to the router, and setGraph clears it after the superclass switches graphs.
 */
package app.path;

abstract class RouterBase extends NodeAction {

	final NodeRouter router;

	RouterBase(GraphElement g, c.factory.GraphFactory df, GraphElement node) {
		super((byte) 1);
		router = new NodeRouter(g, df, node);
	}

	public GraphElement getSourceNode() {
		return router.source;
	}

	public GraphElement getTargetNode() {
		return router.target;
	}

	public c.graph.Registry routeFrom(c.graph.Registry n) {
		return router.fromNode(n);
	}

	public c.graph.Registry routeTo(c.graph.Registry n) {
		return router.toNode(n);
	}

	public c.graph.Edge mapPoint(c.graph.Edge p) {
		return router.mapEdge(p);
	}

	public c.graph.Edge unmapPoint(c.graph.Edge p) {
		return router.unmapEdge(p);
	}

	void setGraph(GraphElement g) {
		super.setGraph(g);
		router.clear();
	}

}
