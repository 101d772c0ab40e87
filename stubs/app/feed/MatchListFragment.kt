// Stand-in for Compose runtime's slot reader and movable content reference as the composer code names them
// (app.feed.MatchListFragment, app.feed.ContentReference). The composition stand-in keeps no slot table, so
// they hold nothing.
package app.feed

class MatchListFragment

class ContentReference
