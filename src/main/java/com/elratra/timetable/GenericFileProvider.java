/*
 * FileProvider subclass that adds no behaviour; all file-sharing logic is inherited.
 */
package com.elratra.timetable;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
