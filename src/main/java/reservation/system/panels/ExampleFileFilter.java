/*
 * Filters a file chooser's listing: folders always pass, and a file passes only when the text
 * after its last dot is exactly one of the added extensions, compared case-sensitively and without
 * the dot.
 */
package reservation.system.panels;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.swing.filechooser.FileFilter;

/**
 * Lets a file chooser show the folders and the files whose extension was added.
 */
public class ExampleFileFilter extends FileFilter
    {
    private Set<String> extensions = new HashSet<String>();
    private String description;

    public void addExtension(String extension)
	{
	extensions.add(extension);
	}

    public void setDescription(String description)
	{
	this.description = description;
	}

    @Override
	public boolean accept(File f)
	{
	String name = f.getName();
	int dot = name.lastIndexOf('.');
	// A dot at index 0, as in ".profile", counts as no extension, and "a.tar.gz" matches only
	// "gz".
	return f.isDirectory()
	    || (dot > 0 && extensions.contains(name.substring(dot + 1)));
	}

    @Override
	public String getDescription()
	{
	// Null until setDescription is called.
	return description;
	}
    }
