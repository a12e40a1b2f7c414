/*
 * Looks up a component by its typed key; components are holders themselves.
 */
package unnamed;

public interface ComponentHolder {

    <E extends Component> E getComponent(ComponentKey<E> eventKey);

    interface ComponentKey<E extends Component> {
    }

    interface Component extends ComponentHolder {
    }

}
