// Stands in for appcompat's MenuBuilder under its shrunk name l.
package androidx.appcompat.view.menu

typealias l = MenuBuilder
