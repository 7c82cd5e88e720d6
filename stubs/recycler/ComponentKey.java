// Stand-in for RecyclerView.ViewHolder.
package recycler;

/**
 * Has no itemView or position, unlike RecyclerView.ViewHolder.
 */
public class ComponentKey {
}
