package app.path;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Describes methods to serialize user data.
 */
public interface UserDataSerializer {
	
	
	/**
	 * Stores the user data of <code>diagram</code> to
	 * <code>out</code>.
	 *
	 * @exception IOException
	 * @see #readUserData(Diagram, ObjectInputStream)
	 * @see #copyUserData(Diagram, Object, Diagram)
	 */
	public void storeUserData(
		Diagram diagram,
		Object identifier,
		ObjectOutputStream out)
		throws IOException;

	
	
	/**
	 * Restores the user data of
	 * <code>diagram</code> from <code>in</code>.
	 *
	 * @return the user data identifier.
	 * @exception IOException
	 * @see #storeUserData(Diagram, Object, ObjectOutputStream)
	 * @see #copyUserData(Diagram, Object, Diagram)
	 */
	public Object readUserData(Diagram diagram, ObjectInputStream in)
		throws IOException;
	
	
	/**
	 * Copies the user data of <code>srcDiagram</code> to
	 * <code>tgtDiagram</code>.
	 * @return the user data identifier.
	 * @see #storeUserData(Diagram, Object, ObjectOutputStream)
	 * @see #readUserData(Diagram, ObjectInputStream)
	 */
	public Object copyUserData(
		Diagram srcDiagram,
		Object srcIdentifier,
		Diagram tgtDiagram);
	

}
