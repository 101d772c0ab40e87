/*
 * Subclasses FileProvider without adding members, so it inherits all of its behavior.
 */
package br.garrevio.mediaaccess

import androidx.core.content.FileProvider

class MediaAccessFileProvider : FileProvider()
