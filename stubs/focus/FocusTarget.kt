// Stand-in for Compose UI's focus target node (FocusTargetNode) as focus search code hands it around.
package focus

interface FocusTarget
