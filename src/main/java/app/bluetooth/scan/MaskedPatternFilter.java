/*
 * Matches a raw BLE advertisement against a byte pattern, checking only the pattern bytes inside
 * the window that starts at offset and spans length bytes. matches(byte[]) walks the record's
 * length-prefixed structures and compares pattern-sized slices; matches(AdvertisementFilter)
 * compares whole patterns byte for byte.
 */
package app.bluetooth.scan;

import java.util.Arrays;

public class MaskedPatternFilter implements AdvertisementFilter{
    public final byte[] pattern;
    public final byte length;
    public final byte offset;

    public MaskedPatternFilter(byte[] advertisement, byte offset, byte length){
        // Keeps the caller's array reference, so later changes to that array change what is
        // matched.
        this.pattern = advertisement;
        this.offset = offset;
        this.length = length;
    }

    /**
     * @brief Checks the scan record against the pattern, comparing only the bytes
     * in the section given by offset and length
     */
    @Override
    public boolean matches(byte[] scanRecord) 
    {
        boolean result = false;
        int j = 0;
        
        // Example: record [2,1,6,3,AA,BB,CC], pattern [3,AA,BB,CC], offset 1, length 2: at j=0 the
        // next length byte 3 equals pattern[0], so j moves to 3; the slice [3,AA,BB,CC] agrees at
        // positions 1 and 2, returning true.
        while (j < scanRecord.length )
        {
        	if( result )
	        {
	        	if( scanRecord.length >= j + pattern[0] + 1  )
	        	{
		
					// copyOfRange pads with zeros past the record's end, so the slice always has
					// pattern.length bytes.
					byte[] slice = Arrays.copyOfRange(scanRecord, j, j + pattern.length);
					if (slice.length >= pattern.length) 
					{
		
						boolean match = true;
						for (int i = 0; i < slice.length; i++) 
						{
							// Positions outside the window pass unchecked; only bytes inside it
							// must equal the pattern.
							if( ( i < offset || i >= offset + length ) || slice[i] == pattern[i])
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
					j = j + (scanRecord[j] & 0xFF);
	        	}
	        	else
	        	{
		            return false;
	        	}
	        }
        	else 
        	{
        		// Position of the last byte of the current structure
        		int index = j + (scanRecord[j] & 0xFF);
        		// Once a structure's following length byte equals pattern[0], result stays true
        		// and each later structure is compared.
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

    @Override
    public boolean matches(AdvertisementFilter filter) {

        // Offset and length are ignored here; filters coincide when both patterns are null or hold
        // the same bytes.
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

    @Override
    public byte[] getPattern()
    {
        return pattern;
    }
}
