/*
 * Adds no members of its own and only inherits TaskRepository's methods.
 */
package app.packlist

import app.mars.search.TaskRepository

interface PackListContract: TaskRepository{
}
