package unnamed;

/**
 * What PermissionActivityCallbacks reports to: the guide helper that started the run.
 */
public interface PermissionHelperHost {
}
