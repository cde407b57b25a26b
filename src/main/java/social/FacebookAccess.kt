/*
 * Names the Facebook SDK's AccessToken FacebookAccess within this code.
 */
package social

typealias FacebookAccess = com.facebook.AccessToken
