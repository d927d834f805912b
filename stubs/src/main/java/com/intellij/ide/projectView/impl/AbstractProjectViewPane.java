// Stand-in for the host platform's project-view pane: one view of the project tool window, with its
// tree, its selection and the data it offers.
package com.intellij.ide.projectView.impl;

import com.intellij.ide.SelectInTarget;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.DataSink;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.ActionCallback;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.pom.Navigatable;
import com.intellij.util.ui.tree.TreeUtil;
import java.util.ArrayList;
import java.util.List;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public abstract class AbstractProjectViewPane implements Disposable {
  protected static final Logger LOG = Logger.getInstance(AbstractProjectViewPane.class);

  protected final Project myProject;
  protected JTree myTree;

  protected AbstractProjectViewPane(Project project) {
    myProject = project;
  }

  public abstract String getId();

  public abstract int getWeight();

  public abstract String getTitle();

  public abstract Icon getIcon();

  public abstract JComponent createComponent();

  public abstract SelectInTarget createSelectInTarget();

  public abstract ActionCallback updateFromRoot(boolean restoreExpandedPaths);

  public abstract void select(Object element, VirtualFile file, boolean requestFocus);

  public boolean supportsManualOrder() { return false; }
  public boolean supportsAbbreviatePackageNames() { return false; }
  public boolean supportsCompactDirectories() { return false; }
  public boolean supportsFlattenModules() { return false; }
  public boolean supportsHideEmptyMiddlePackages() { return false; }
  public boolean supportsShowExcludedFiles() { return false; }
  public boolean supportsShowLibraryContents() { return false; }
  public boolean supportsShowModules() { return false; }
  public boolean supportsFoldersAlwaysOnTop() { return false; }
  public boolean supportsSortByType() { return false; }
  public boolean supportsSortByTime() { return false; }

  /** Lets the user drag from and drop onto the tree. */
  public void enableDnD() {
  }

  @Override
  public void dispose() {
    myTree = null;
  }

  public JTree getTree() {
    return myTree;
  }

  public TreePath[] getSelectionPaths() {
    return myTree == null ? null : myTree.getSelectionPaths();
  }

  /** The user objects of the selected nodes. */
  public Object[] getSelectedUserObjects() {
    TreePath[] paths = getSelectionPaths();
    if (paths == null) return new Object[0];
    List<Object> objects = new ArrayList<>();
    for (TreePath path : paths) objects.add(TreeUtil.getUserObject(path.getLastPathComponent()));
    return objects.toArray();
  }

  /** The selected nodes' user objects that are [nodeClass]. */
  public <T> List<T> getSelectedNodes(Class<T> nodeClass) {
    List<T> nodes = new ArrayList<>();
    for (Object object : getSelectedUserObjects()) {
      if (nodeClass.isInstance(object)) nodes.add(nodeClass.cast(object));
    }
    return nodes;
  }

  /** What the selected paths lead to when opened; none by default. */
  public Navigatable[] getCachedNavigatablesFromSelectedPaths(TreePath[] paths) {
    return new Navigatable[0];
  }

  /** Puts the pane's data (selection, providers) into [sink]. */
  public void uiDataSnapshot(DataSink sink) {
  }

  /** A pane whose select() finishes later. */
  public interface ProjectViewPaneWithAsyncSelect {
  }
}
