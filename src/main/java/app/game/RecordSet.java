/*
 * Pairs a record count with arrays of records and models; it has no behaviour or checks.
 */
package app.game;

public class RecordSet
{

	public int count;
	public Record [] records;			

    public Model[] models;
}
