/*
 * Copy-on-write list of LogTree entries; iteration reads a snapshot.
 */
package logtrees

typealias TreeList = java.util.concurrent.CopyOnWriteArrayList<app.log.LogTree>
