package app.bluetooth.scan;

import java.util.Arrays;

/**
 * @brief this class provides a utility that helps filtering the result returned by the scanner
 *
 */
public class PatternFilter implements AdvertisementFilter{
    public final byte[] pattern;
    public final byte length;
    public final byte offset;

    /**
     * Constructor
     * @param advertisement This value contains the pattern that this filter needs to match
     */
    public PatternFilter(byte []advertisement){
        // Offset 0 and length 0 ignore nothing, so the whole pattern must match.
        this.pattern = advertisement;
        this.offset = 0;
        this.length = 0;
    }

    /**
     * Constructor
     * @param advertisement This value contains the pattern that this filter needs to match
     * @param offset Start of the section of the pattern that is ignored when matching
     * @param length Length of the section of the pattern that is ignored when matching
     */
    public PatternFilter(byte[] advertisement, byte offset, byte length){
        this.pattern = advertisement;
        this.offset = offset;
        this.length = length;
    }

    /**
     * @brief Function to check if the bytes from scanResult match to the pattern
     * @param scanRecord raw advertisement data of the bluetooth device
     * @return true if pattern found, false otherwise
     */
    @Override
    public boolean matches(byte[] scanRecord) 
    {
        boolean result = false;
        int j = 0;
        
        // Each structure is a length byte followed by that many bytes. result records that the
        // structure at j starts with pattern[0] as its length byte. Example: with record 02 01 06
        // 03 FF AA BB and pattern[0] = 3, index is 2, scanRecord[3] is 3, and comparison starts at
        // j = 3.
        while (j < scanRecord.length )
        {
	        if( result )
	        {
	        	// pattern[0] is a signed byte, and the whole structure it describes must fit in
	        	// the rest of the record.
	        	if( scanRecord.length >= j + pattern[0] + 1  )
	        	{
		
	        		// copyOfRange pads with zeros past the end of the record, so the slice always
	        		// has pattern.length bytes.
	        		byte[] slice = Arrays.copyOfRange(scanRecord, j, j + pattern.length);
	                if (slice.length >= pattern.length) 
                	{
	
                	    boolean match = true;
                	    for (int i = 0; i < slice.length; i++) 
                	    {
	                		// Bytes in [offset, offset + length) are skipped. With offset 2 and
	                		// length 2, indices 2 and 3 are ignored.
	                		if( (this.offset <= i && i < this.offset + this.length) || slice[i] == pattern[i])
	                		{

	                		}
	                		else
	                		{
	                			match = false;
	                			break;
	                		}
            			}
        	            
        				if( match == true )
        				{
        					return match;
        				}
	                }
	                // Together with j++ below, this lands on the next structure's length byte.
	                j = j + (scanRecord[j] & 0xFF);
	        	}
	        	else
	        	{
	            	// The record ends before a structure of pattern[0] bytes could fit.
	            	return false;
	        	}
	        }
        	else 
        	{
        		// Position of the last byte of the current structure
        		int index = j + (scanRecord[j] & 0xFF);
        		// The bound check keeps the read of the next length byte inside the array.
        		if( index + 1 < scanRecord.length && scanRecord[index + 1] == pattern[0] )
        		{
        			result = true;
        		}
        		else
        		{
        			result = false;
        		}
	        	
        		j = index;
        	}
        	j++;
        }
        return false;
    }

    /**
     * @brief function to check whether the current filter coincides with this
     * @param filter Filter to compare to
     * @return true if the filters is coincident
     */
    @Override
    public boolean matches(AdvertisementFilter filter) {

        if( pattern == null && filter.getPattern() == null )
        {
            return true;

        }

        if( pattern == null )
        {
            return false;
        }

        if( filter.getPattern() == null )
        {
            return false;
        }


        if( filter.getPattern().length != pattern.length )
        {
            return false;
        }

        for(int i = 0; i < pattern.length; i ++)
        {
            if( pattern[i] != filter.getPattern()[i] )
            {
                return false;
            }
        }


        return true;
    }

    /**
     * @brief Function to return the pattern asigned to this filter
     * @return contains the pattern
     */
    @Override
    public byte[] getPattern()
    {
    	return pattern;
    }
    
    /**
     * @brief function to know whether the current instance is the same as obj
     * @param obj Subject to compare to
     * @return true if is coincident, false in other case
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // A MaskedPatternFilter with the same bytes is never equal to this filter.
        if (!(obj instanceof PatternFilter)) {
            return false;
        }

        PatternFilter o = (PatternFilter)obj;

        // Two filters are equal only when pattern, window offset and window length all match.
        return Arrays.equals(o.pattern, pattern) && length == o.length && offset == o.offset;
    }

    @Override
    public int hashCode() {
        return (Arrays.hashCode(pattern) * 31 + length) * 31 + offset;
    }
}
