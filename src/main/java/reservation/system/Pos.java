package reservation.system;

import java.io.Serializable;

/**
 * <p>
 * * Pos.java
 * </p>
 * <p>
 * * Represent a position in the plane the coordinate start to 1. Exemple
 * (1,2)->seat 2 of the row 1. Pos is serializable for file using
 * </p>
 * 
 * @see Flight
 * @see Person
 */

public class Pos implements Cloneable, Serializable {

	/**
	 * Coordinates start at 1, so (1,2) is the second seat of the first row. Zero or negative
	 * values are never accepted.
	 */
	private short row;

	private short col;

	/**
	 * <p>
	 * * Pos
	 * </p>
	 * <p>
	 * * Pos's constructor
	 * </p>
	 * 
	 * @param row
	 *            row of the seat
	 * @param col
	 *            seat in the row
	 * @throw Exception
	 */
	public Pos(short row, short col) throws Exception {
		this.row = row;
		this.col = col;
		// Checked after both fields are set, so new Pos((short)0,(short)3) throws at construction.
		_check();
	}

	/**
	 * <p>
	 * * getRow()
	 * </p>
	 * 
	 * @return row
	 * @throws Exception
	 */
	public short getRow() throws Exception {
		// Serialization can restore the fields without running the constructor, so the getters
		// validate again before returning.
		_check();
		return row;
	}

	/**
	 * <p>
	 * * getCol()
	 * </p>
	 * 
	 * @return col
	 * @throws Exception
	 */
	public short getCol() throws Exception {
		_check();
		return col;
	}

	/**
	 * <p>
	 * * equals()
	 * </p>
	 * 
	 * @param o
	 *            must be a Pos
	 * @return true if the positions are the same (row and col) or false if not
	 */
	public boolean equals(Object o) {
		if (o != null && o instanceof Pos) {
			Pos pos = (Pos) o;
			// Both coordinates must match, so (1,2) and (2,1) are different seats.
			return row == pos.row && col == pos.col;
		}

		return false;
	}

	/**
	 * <p>
	 * * toString()
	 * </p>
	 * 
	 * @return the pos with (row,col)
	 */
	public String toString() {
		return "(" + row + "," + col + ")";
	}

	/**
	 * <p>
	 * * clone()
	 * </p>
	 * 
	 * @return a copy of the pos, exception may not be raised because we start
	 *         from a true pos. It should be safe for the user to know that no
	 *         exception is raised.
	 */
	protected Object clone() throws CloneNotSupportedException {
		try {
			// The copy is built through the constructor instead of super.clone. It is null only if
			// this Pos fails _check.
			return new Pos(this.row, this.col);
		} catch (Exception e) {
			System.err.println(e);
			return null;
		}
	}

	/**
	 * <p>
	 * * _check
	 * </p>
	 * <p>
	 * * check if a pos has correct value first one and the second one have to
	 * be superior to 0
	 * </p>
	 * 
	 * @throws Exception
	 *             if negative or null value is found
	 */
	public void _check() throws Exception {
		if (row <= 0 || col <= 0)
			throw new Exception("Position has a negative or null value");

	}
}
