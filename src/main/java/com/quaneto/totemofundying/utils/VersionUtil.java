package com.quaneto.totemofundying.utils;

import java.util.Arrays;

public class VersionUtil {
	/**
	 * The numbers of the "(MC: x.y.z)" part of the server's version, e.g. [1, 12, 2].
	 */
	public static int[] getMCVersion(String version) {
		String mc = version.substring(version.indexOf("(MC: ") + 5, version.lastIndexOf(')'));
		return Arrays.stream(mc.split("\\.")).mapToInt(Integer::parseInt).toArray();
	}
}
