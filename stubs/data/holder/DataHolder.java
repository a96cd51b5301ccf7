// Stand-in for data.holder.DataHolder, a library class no registry here serves; its one caller only creates it.
package data.holder;

public class DataHolder {
}
