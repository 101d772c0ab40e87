/*
 * Builds the File for the name image_cache under a given directory. The name is checked for a root
 * prefix the way file paths are, and since it has none, the result is always the directory joined
 * with it, e.g. /data/cache gives /data/cache/image_cache.
 */
package image.cache

import com.twitter.sdk.android.core.models.g_2
import java.io.File

abstract class CacheFiles : g_2()
{
    companion object
    {
        @JvmStatic
        fun resolveCacheFile(cacheFile: File): File
        {
            var defaultWorkingFile: File = File("image_cache")
            var rootEnd: Int
            val filePath: String = defaultWorkingFile.path
            val filePathLen: Int = filePath.length
            val slash = File.separatorChar
            // A leading separator gives a one-character root, extended through the next two names
            // when doubled; a separator after ':' ends a drive root; a name ending in ':' with no
            // separator is all root.
            var slashIndex: Int = filePath.indexOf(slash, 0)
            if (slashIndex == 0)
            {
                rootEnd = 1;
                if ((filePathLen > 1) && (filePath[1] == slash))
                {
                    slashIndex = filePath.indexOf(slash, 2)
                    rootEnd = if (slashIndex < 0) 1 else if ((slashIndex > 1) && ((filePath.indexOf(slash, slashIndex + 1)).also { slashIndex = it } >= 0)) slashIndex + 1 else filePathLen
                }
            }
            else if ((slashIndex > 0) && (filePath[slashIndex - 1] == ':'))
            {
                rootEnd = slashIndex + 1
            }
            else
            {
                rootEnd = if ((slashIndex == -1) && filePath.endsWith(':')) filePathLen else 0
            }
            //relative path: resolve it against the given directory
            if (rootEnd <= 0)
            {
                val rootPath = cacheFile.toString()
                // A separator is added only when the directory text is non-empty and lacks one, so
                // /data/cache/ gives /data/cache/image_cache and an empty directory gives just
                // image_cache.
                defaultWorkingFile = if (rootPath.isNotEmpty() && (!rootPath.endsWith(slash)))
                {
                    File(rootPath + slash + defaultWorkingFile)
                }
                else
                {
                    File(rootPath + defaultWorkingFile)
                }
            }
            return defaultWorkingFile
        }
    }
}
