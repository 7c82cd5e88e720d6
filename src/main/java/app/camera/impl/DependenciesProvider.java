/*
 * Extends InstanceProvider without adding members, so it only narrows the type that callers ask
 * for.
 */
package app.camera.impl;

import inject.InstanceProvider;

public interface DependenciesProvider extends InstanceProvider {
}
