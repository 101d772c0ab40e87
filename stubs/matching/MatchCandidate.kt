// Stands in for what a request matcher is asked about (the shrunk request candidate the code names MatchCandidate);
// the code only passes it through.
package matching

interface MatchCandidate
