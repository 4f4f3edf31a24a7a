/* Stand-in for the simulation runtime that can't be had here, written from this project's callers. */
package org.opensourcephysics.tools;

import java.awt.Image;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Finds resources: a name is looked up under each search path (file system or URL, then class
 * path), then as it is on the class path.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  private ResourceLoader() { }

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  public static URL getResource(String name) {
    List<String> candidates = new ArrayList<String>();
    if (!name.startsWith("/")) {
      for (String path : searchPaths) {
        candidates.add(path.isEmpty() || path.equals(".") ? name : path.endsWith("/") ? path + name : path + "/" + name);
      }
    }
    candidates.add(name);
    for (String candidate : candidates) {
      URL url = find(candidate);
      if (url != null) return url;
    }
    return null;
  }

  private static URL find(String name) {
    try {
      File file = name.contains(":/") ? new File(new URL(name).toURI()) : new File(name);
      if (file.isFile()) return file.toURI().toURL();
    }
    catch (Exception exc) { }
    String classPath = name;
    while (classPath.startsWith("/") || classPath.startsWith("./")) classPath = classPath.substring(classPath.startsWith("/") ? 1 : 2);
    return ResourceLoader.class.getClassLoader().getResource(classPath);
  }

  /** The image, or null when there is none. */
  public static Image getImage(String name) {
    ImageIcon icon = getIcon(name);
    return icon == null ? null : icon.getImage();
  }

  public static ImageIcon getIcon(String name) {
    URL url = getResource(name);
    return url == null ? null : new ImageIcon(url);
  }
}
