/*
 * Holds one ProxyConfig in a final field fixed at construction.
 */
package unnamed;

public class ItemHolder {

    public final ProxyConfig item;

    public ItemHolder(ProxyConfig item) {
        this.item = item;
    }
}
