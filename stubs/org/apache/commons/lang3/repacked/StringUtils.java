/* Stand-in for a repackaged commons-lang that no registry serves: hands on to commons-lang3. */
package org.apache.commons.lang3.repacked;

public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
