/*
 * Keeps named HandlerContext objects, each holding one handler per class key, and switches
 * EditView instances between them. register fills a context from a map keyed by Class objects that
 * are loaded lazily and cached in EditView's static fields; lookup finds a handler by comparing
 * the requested Class by identity against those same cached keys. attach sets a registered context
 * on a view, installs its ck handler when one is present and refreshes the view. The default
 * context is built in the constructor but never placed in contexts, so lookup and attach reach it
 * by name only if a context is registered as "DEFAULT".
 */
package app.path;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {

	/**
	 * Gets only a SelectionTool bend handler and a DefaultPathCalculator in the constructor; every
	 * other handler field is left unset.
	 */
	private final HandlerContext defaultContext = new HandlerContext("DEFAULT");
	/**
	 * Name to HandlerContext; a second register with the same name replaces the earlier entry.
	 */
	Map contexts;
	Set contextNames;

	ConfigRegistry() { // the single instance is held by EditView (EditView.getRegistry())
		defaultContext.bendHandler = new SelectionTool();
		defaultContext.pathCalculator = new DefaultPathCalculator();
		contexts = new HashMap();
		// Wraps the live key set instead of copying it, so the returned names follow later
		// register and unregister calls while callers cannot modify them.
		contextNames = Collections.unmodifiableSet(contexts.keySet());
	}

	/**
	 * Builds a new mutable map with fresh instances on each call, holding just the two entries
	 * register requires, so a caller can add further handlers and pass it straight to register.
	 */
	public Map defaultHandlers() {
		Map handlersMap = new HashMap();
		// The ternary loads the class on first use and caches it in EditView, so these keys are
		// the same Class objects that register and lookup compare against.
		handlersMap.put(EditView.nIClass == null ? (EditView.nIClass = EditView.loadClass("c.o.nI")) : EditView.nIClass, new SelectionTool());
		handlersMap.put(EditView.rfClass == null ? (EditView.rfClass = EditView.loadClass("c.o.Rf")) : EditView.rfClass, new DefaultPathCalculator());
		return handlersMap;
	}

	/**
	 * Any key missing from the map leaves that handler null, and a value of the wrong type fails
	 * at its cast; both required checks come after all casts and before the put, so failing input
	 * never changes contexts.
	 */
	public void register(String name, Map handlersMap) {
		HandlerContext context = new HandlerContext(name);
		context.meHandler = (Me) handlersMap.get(EditView.meClass == null ? (EditView.meClass = EditView.loadClass("c.o.Me")) : EditView.meClass);
		context.lmHandler = (lM) handlersMap.get(EditView.lmClass == null ? (EditView.lmClass = EditView.loadClass("c.o.lM")) : EditView.lmClass);
		context.mjHandler = (Mj) handlersMap.get(EditView.mjClass == null ? (EditView.mjClass = EditView.loadClass("c.o.Mj")) : EditView.mjClass);
		context.gHandler = (g) handlersMap.get(EditView.gClass == null ? (EditView.gClass = EditView.loadClass("c.o.g")) : EditView.gClass);
		context.cxHandler = (cx) handlersMap.get(EditView.cxClass == null ? (EditView.cxClass = EditView.loadClass("c.o.cx")) : EditView.cxClass);
		context.pathCalculator = (Rf) handlersMap.get(EditView.rfClass == null ? (EditView.rfClass = EditView.loadClass("c.o.Rf")) : EditView.rfClass);
		context.yvHandler = (YV) handlersMap.get(EditView.yvClass == null ? (EditView.yvClass = EditView.loadClass("c.o.YV")) : EditView.yvClass);
		context.mbHandler = (Mb) handlersMap.get(EditView.mbClass == null ? (EditView.mbClass = EditView.loadClass("c.o.Mb")) : EditView.mbClass);
		context.dvHandler = (Dv) handlersMap.get(EditView.dvClass == null ? (EditView.dvClass = EditView.loadClass("c.o.Dv")) : EditView.dvClass);
		context.xHandler = (X) handlersMap.get(EditView.xClass == null ? (EditView.xClass = EditView.loadClass("c.o.X")) : EditView.xClass);
		context.bendHandler = (nI) handlersMap.get(EditView.nIClass == null ? (EditView.nIClass = EditView.loadClass("c.o.nI")) : EditView.nIClass);
		context.cfHandler = (cF) handlersMap.get(EditView.cfClass == null ? (EditView.cfClass = EditView.loadClass("c.o.cF")) : EditView.cfClass);
		context.zaHandler = (za) handlersMap.get(EditView.zaClass == null ? (EditView.zaClass = EditView.loadClass("c.o.za")) : EditView.zaClass);
		context.ckHandler = (ck) handlersMap.get(EditView.ckClass == null ? (EditView.ckClass = EditView.loadClass("c.o.ck")) : EditView.ckClass);
		context.vkHandler = (VK) handlersMap.get(EditView.vkClass == null ? (EditView.vkClass = EditView.loadClass("c.o.VK")) : EditView.vkClass);
		context.ozHandler = (oZ) handlersMap.get(EditView.ozClass == null ? (EditView.ozClass = EditView.loadClass("c.o.oZ")) : EditView.ozClass);
		// For example, a map from defaultHandlers with its Rf entry removed stops here and
		// registers nothing.
		if (context.pathCalculator == null) {
			throw new IllegalArgumentException("Need PathCalculator instance!");
		}
		if (context.bendHandler == null) {
			throw new IllegalArgumentException("Need BendHandler instance!");
		}
		contexts.put(name, context);
	}

	/**
	 * Returns null for an unknown name, for a class outside the sixteen keys, and for a key the
	 * registered map did not supply; because matching uses ==, a subclass of a key class does not
	 * match.
	 */
	public Object lookup(String name, Class handlerClass) {
		HandlerContext context = (HandlerContext) contexts.get(name);
		if (context == null) {
			return null;
		}
		if (handlerClass == (EditView.meClass == null ? (EditView.meClass = EditView.loadClass("c.o.Me")) : EditView.meClass)) {
			return context.meHandler;
		}
		if (handlerClass == (EditView.lmClass == null ? (EditView.lmClass = EditView.loadClass("c.o.lM")) : EditView.lmClass)) {
			return context.lmHandler;
		}
		if (handlerClass == (EditView.mjClass == null ? (EditView.mjClass = EditView.loadClass("c.o.Mj")) : EditView.mjClass)) {
			return context.mjHandler;
		}
		if (handlerClass == (EditView.gClass == null ? (EditView.gClass = EditView.loadClass("c.o.g")) : EditView.gClass)) {
			return context.gHandler;
		}
		if (handlerClass == (EditView.cxClass == null ? (EditView.cxClass = EditView.loadClass("c.o.cx")) : EditView.cxClass)) {
			return context.cxHandler;
		}
		// The Rf key maps to pathCalculator and, further down, nI maps to bendHandler, mirroring
		// the field assignments in register.
		if (handlerClass == (EditView.rfClass == null ? (EditView.rfClass = EditView.loadClass("c.o.Rf")) : EditView.rfClass)) {
			return context.pathCalculator;
		}
		if (handlerClass == (EditView.yvClass == null ? (EditView.yvClass = EditView.loadClass("c.o.YV")) : EditView.yvClass)) {
			return context.yvHandler;
		}
		if (handlerClass == (EditView.mbClass == null ? (EditView.mbClass = EditView.loadClass("c.o.Mb")) : EditView.mbClass)) {
			return context.mbHandler;
		}
		if (handlerClass == (EditView.dvClass == null ? (EditView.dvClass = EditView.loadClass("c.o.Dv")) : EditView.dvClass)) {
			return context.dvHandler;
		}
		if (handlerClass == (EditView.xClass == null ? (EditView.xClass = EditView.loadClass("c.o.X")) : EditView.xClass)) {
			return context.xHandler;
		}
		if (handlerClass == (EditView.nIClass == null ? (EditView.nIClass = EditView.loadClass("c.o.nI")) : EditView.nIClass)) {
			return context.bendHandler;
		}
		if (handlerClass == (EditView.cfClass == null ? (EditView.cfClass = EditView.loadClass("c.o.cF")) : EditView.cfClass)) {
			return context.cfHandler;
		}
		if (handlerClass == (EditView.zaClass == null ? (EditView.zaClass = EditView.loadClass("c.o.za")) : EditView.zaClass)) {
			return context.zaHandler;
		}
		if (handlerClass == (EditView.ckClass == null
					? (EditView.ckClass = EditView.loadClass("c.o.ck"))
					: EditView.ckClass)) {
			return context.ckHandler;
		}
		if (handlerClass == (EditView.vkClass == null ? (EditView.vkClass = EditView.loadClass("c.o.VK")) : EditView.vkClass)) {
			return context.vkHandler;
		}
		if (handlerClass == (EditView.ozClass == null ? (EditView.ozClass = EditView.loadClass("c.o.oZ")) : EditView.ozClass)) {
			return context.ozHandler;
		}
		return null;
	}

	HandlerContext getDefaultContext() {
		return defaultContext;
	}

	/**
	 * Throws IllegalArgumentException with no message for an unknown name; if the view already has
	 * this exact context, nothing is reinstalled or refreshed.
	 */
	public void attach(EditView displayable, String name) {
		HandlerContext context = (HandlerContext) contexts.get(name);
		if (context == null) {
			throw new IllegalArgumentException();
		}
		if (EditView.getContext(displayable) != context) {
			EditView.setContext(displayable, context);
			// The ck handler is optional; the refresh comes last so it sees both the new context
			// and the installed handler.
			if (EditView.getContext(displayable).ckHandler != null) {
				EditView.getContext(displayable).ckHandler.install(displayable);
			}
			displayable.refresh();
		}
	}

	public Set getContextNames() {
		return contextNames;
	}

	/**
	 * Removing an absent name does nothing; views already attached keep the context object they
	 * were given.
	 */
	public void unregister(String name) {
		contexts.remove(name);
	}

}
