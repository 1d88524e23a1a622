/*
 * Immutable pair of a library name and a version string. Neither may be null, and equality and
 * hashing use both fields.
 */
package app.firebase;

import app.menu.TextJoiner;

public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion other = (LibraryVersion) o;
      return libraryName.equals(other.libraryName) && version.equals(other.version);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Equal objects hash alike, since the value is (name hash ^ 1000003) * 1000003 ^ version hash,
    // with int overflow wrapping.
    return (libraryName.hashCode() ^ 0xf4243) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    return TextJoiner.finish(new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
  }
}
