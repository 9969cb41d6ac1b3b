package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Set;

import util.IteratorEnumeration;

/**
 * Properties whose keys are enumerated in sorted order, so stored files list their entries alphabetically.
 */
public class SortedProperties extends Properties
{
	private static final long serialVersionUID = 1L;

	@Override
	public synchronized Enumeration<Object> keys()
	{
		final Set<Object> k = keySet();
		final ArrayList list = new ArrayList<>(k.size());
		for (final Object object : k)
		{
			// Keys become strings so the sort compares one type; a key's toString replaces the key
			// itself.
			list.add(object.toString());
		}
		// String order is case-sensitive: uppercase keys precede lowercase.
		Collections.sort(list);
		return new IteratorEnumeration<> (list.iterator());
	}
}
