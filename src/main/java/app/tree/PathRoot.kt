/*
 * Path root marker whose name is always "_root_", so any two instances compare equal and hash
 * alike.
 */
package app.tree

class PathRoot {
  val name: String = "_root_"
  override fun toString(): String = this.name
  override fun equals(other: Any?): Boolean {
    if ((this === other)) return true
    if ((other !is PathRoot)) return false
    // All instances carry the same fixed name, so this check never fails between two PathRoot
    // objects.
    if ((this.name != other.name)) return false
    return true
  }
  override fun hashCode(): Int = this.name.hashCode()
}
